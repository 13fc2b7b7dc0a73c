// Stand-in for Google Play services' service-backed client base: keeps what it is built with.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;

public abstract class u implements a_2.f {

    private final Context context;
    private final Looper looper;
    private final int serviceId;
    private final p settings;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;

    protected u(Context context, Looper looper, int serviceId, p settings,
            GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /** The name of the service this client talks to. */
    protected abstract String a();

    /** The binder interface descriptor of that service. */
    protected abstract String b();

    /** Wraps the service binder in its interface. */
    protected abstract IInterface b(IBinder binder);

    public Context getContext() {
        return context;
    }

    public Looper getLooper() {
        return looper;
    }

    public int getServiceId() {
        return serviceId;
    }

    public p getSettings() {
        return settings;
    }

    public GoogleApiClient.ConnectionCallbacks getConnectionCallbacks() {
        return callbacks;
    }

    public GoogleApiClient.OnConnectionFailedListener getOnConnectionFailedListener() {
        return failedListener;
    }
}
