// Stand-in for Google Play services' Places entry point: holds the GeoData API descriptor.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.a_2;

public final class Places {

    /** The GeoData API; its builder makes places.a.d clients. */
    public static final a_2 GEO_DATA_API = new a_2("Places.GEO_DATA_API",
            new com.google.android.gms.location.places.a.d.a_2());

    private Places() {
    }
}
