// Stand-in for Google Play services' marker icon: remembers what it was made from.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final boolean defaultMarker;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(boolean defaultMarker, int resourceId, float hue) {
        this.defaultMarker = defaultMarker;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** True when made by defaultMarker(hue), false when made from a resource. */
    public boolean isDefaultMarker() {
        return defaultMarker;
    }

    /** The drawable resource id, or 0 for a default marker. */
    public int getResourceId() {
        return resourceId;
    }

    /** The hue of a default marker, or 0 for a resource icon. */
    public float getHue() {
        return hue;
    }
}
