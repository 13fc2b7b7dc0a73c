/*
 * Builds a client for the PlaceDetectionApi-named service in the same way as d, but with a fixed
 * locale and an account taken only from config. The raw factory a_2 accepts an untyped options
 * object and casts it. It defaults a null options object and picks the package name before calling
 * the private constructor. That constructor records package, locale, account and two option values
 * in e_5. a turns a binder into the service interface and b returns it as IInterface.
 */
package com.google.android.gms.location.places.a;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.common.internal.u;

import java.util.Locale;

public class j extends u
{
    public static class a_2 extends com.google.android.gms.common.api.a_2.b_2
    {

        public j a(Context context, Looper looper, p config, com.google.android.gms.location.places.j placesoptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener)
        {
            com.google.android.gms.location.places.j resolvedOptions = placesoptions;
            if (placesoptions == null)
            {
                resolvedOptions = (new com.google.android.gms.location.places.j.a_2()).a();
            }
            String clientPackageName = context.getPackageName();
            if (resolvedOptions.a != null)
            {
                clientPackageName = resolvedOptions.a;
            }
            return new j(context, looper, config, callbacks, listener, clientPackageName, resolvedOptions);
        }

        /**
         * Callers going through the raw base type reach this untyped overload. A non-null object
         * of another type throws ClassCastException at the cast, while null passes through and
         * receives defaults.
         */
        @Override
        public com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, p config, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener)
        {
            return a(context, looper, config, (com.google.android.gms.location.places.j)obj, callbacks, listener);
        }

        public a_2()
        {
        }
    }


    /**
     * Captured once per instance; unlike d, a locale set in the options is not used here.
     */
    private final Locale f = Locale.getDefault();
    private final l e_5;

    private j(Context context, Looper looper, p config, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener, String s, com.google.android.gms.location.places.j placesoptions)
    {
        super(context, looper, 67, config, callbacks, listener);
        String accountName;
        if (config.b() != null)
        {
            accountName = config.b().name;
        } else
        {
            accountName = null;
        }
        e_5 = new l(s, f, accountName, placesoptions.b, placesoptions.c);
    }


    protected com.google.android.gms.location.places.a.e a(IBinder ibinder)
    {
        return com.google.android.gms.location.places.a.e.a_2.a(ibinder);
    }

    @Override
    protected IInterface b(IBinder ibinder)
    {
        return a(ibinder);
    }

    @Override
    protected String a()
    {
        return "com.google.android.gms.location.places.PlaceDetectionApi";
    }

    @Override
    protected String b()
    {
        return "com.google.android.gms.location.places.internal.IGooglePlaceDetectionService";
    }
}
