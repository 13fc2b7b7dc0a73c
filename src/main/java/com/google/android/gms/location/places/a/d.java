/*
 * Builds a client for the GeoDataApi-named service from an optional places options object. The
 * nested factory a_2 fills in defaults for missing options and picks the package name. The private
 * constructor then settles locale and account and stores them with the package name in the l field
 * e. Binder handles become the service interface through a, which b exposes as a plain IInterface.
 */
package com.google.android.gms.location.places.a;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.common.internal.u;

import java.util.Locale;

public class d extends u
{
    public static class a_2 extends com.google.android.gms.common.api.a_2.b_2<d, com.google.android.gms.location.places.j>
    {

        @Override
        public d a(Context context, Looper looper, p config, com.google.android.gms.location.places.j placesoptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener)
        {
            com.google.android.gms.location.places.j resolvedOptions = placesoptions;
            // A null options argument is replaced by a freshly built default, so the constructor
            // always receives a non-null options object from this factory.
            if (placesoptions == null)
            {
                resolvedOptions = (new com.google.android.gms.location.places.j.a_2()).a();
            }
            String clientPackageName = context.getPackageName();
            // A package name set in the options wins over the caller's own package name.
            if (resolvedOptions.a != null)
            {
                clientPackageName = resolvedOptions.a;
            }
            return new d(context, looper, config, callbacks, listener, clientPackageName, resolvedOptions);
        }

        public a_2()
        {
        }
    }


    private final l e;

    private d(Context context, Looper looper, p config, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener, String s, com.google.android.gms.location.places.j placesoptions)
    {
        super(context, looper, 65, config, callbacks, listener);
        Locale locale = Locale.getDefault();
        if (placesoptions != null && placesoptions.b() != null)
        {
            locale = placesoptions.b();
        }
        String accountName = null;
        // Account precedence is the options' a() first, then the account held by config, else
        // null; e.g. options without an account plus a config holding one gives that account's
        // name.
        if (placesoptions != null && placesoptions.a() != null)
        {
            accountName = placesoptions.a();
        } else
        if (config.b() != null)
        {
            accountName = config.b().name;
        }
        e = new l(s, locale, accountName, placesoptions.b, placesoptions.c);
    }


    protected com.google.android.gms.location.places.a.f a(IBinder ibinder)
    {
        return com.google.android.gms.location.places.a.f.a_2.a(ibinder);
    }

    @Override
    protected IInterface b(IBinder ibinder)
    {
        return a(ibinder);
    }

    @Override
    protected String a()
    {
        return "com.google.android.gms.location.places.GeoDataApi";
    }

    @Override
    protected String b()
    {
        return "com.google.android.gms.location.places.internal.IGooglePlacesService";
    }
}
