// Stand-in for Google Play services' API client: builds each added API's client on connect and reports back on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.p;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private final Context context;
        private final List<a_2> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(a_2 api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /** Builds the client. */
        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis, callbacks, failedListeners);
        }
    }

    private final Context context;
    private final List<a_2> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Map<a_2, a_2.f> clients = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    GoogleApiClient(Context context, List<a_2> apis, List<ConnectionCallbacks> callbacks,
            List<OnConnectionFailedListener> failedListeners) {
        this.context = context;
        this.apis = new ArrayList<>(apis);
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    /**
     * Connects: builds every added API's client, marks this client connected and posts
     * onConnected(null) to each callback on the main looper. Does nothing when already connected.
     */
    public void connect() {
        if (connected) {
            return;
        }
        ConnectionCallbacks firstCallback = callbacks.isEmpty() ? null : callbacks.get(0);
        OnConnectionFailedListener firstListener = failedListeners.isEmpty() ? null : failedListeners.get(0);
        for (a_2 api : apis) {
            a_2.f client = api.getBuilder().a(context, Looper.getMainLooper(), new p(null), null,
                    firstCallback, firstListener);
            clients.put(api, client);
        }
        connected = true;
        final List<ConnectionCallbacks> toNotify = new ArrayList<>(callbacks);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before this runs cancels the report.
                if (!connected) {
                    return;
                }
                for (ConnectionCallbacks callback : toNotify) {
                    callback.onConnected(null);
                }
            }
        });
    }

    /** Whether the client is connected. */
    public boolean isConnected() {
        return connected;
    }

    /** Disconnects and drops the built clients. */
    public void disconnect() {
        connected = false;
        clients.clear();
    }

    public Context getContext() {
        return context;
    }

    /** The client built for api by the last connect, or null when not connected. */
    public a_2.f getClient(a_2 api) {
        return clients.get(api);
    }
}
