// Stand-in for a Google Play services API descriptor: a name and the builder that makes its client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.p;

public final class a_2 {

    /** A client built for one API. */
    public interface f {
    }

    /** Builds the client of one API. T is the client type, O the API's options type. */
    public abstract static class b_2<T extends f, O> {

        public abstract T a(Context context, Looper looper, p settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener);
    }

    private final String name;
    private final b_2<?, ?> builder;

    public a_2(String name, b_2<?, ?> builder) {
        this.name = name;
        this.builder = builder;
    }

    public String getName() {
        return name;
    }

    public b_2<?, ?> getBuilder() {
        return builder;
    }

    @Override
    public String toString() {
        return name;
    }
}
