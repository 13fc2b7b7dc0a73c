// Stand-in for Google Play services' LocationServices: the location API descriptor and the fused provider.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.p;

public final class LocationServices {

    /** The client the location API builds: it only keeps its Context. */
    public static final class Client implements a_2.f {

        private final Context context;

        Client(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    /** The location API. */
    public static final a_2 API = new a_2("LocationServices.API", new a_2.b_2<Client, Object>() {
        @Override
        public Client a(Context context, Looper looper, p settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
            return new Client(context);
        }
    });

    /** The fused location provider. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
