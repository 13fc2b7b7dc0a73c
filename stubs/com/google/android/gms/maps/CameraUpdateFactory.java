// Stand-in for Google Play services' camera update factory: makes CameraUpdates that keep their values.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds updates even when no map is initialized, unlike Play services, which throws until the
 * maps API is initialized.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.Kind.NEW_LAT_LNG_BOUNDS, null, 0f, bounds, padding, null);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(CameraUpdate.Kind.NEW_LAT_LNG, target, 0f, null, 0, null);
    }

    /** Zooms to the given level. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.Kind.ZOOM_TO, null, zoom, null, 0, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(CameraUpdate.Kind.NEW_CAMERA_POSITION, null, 0f, null, 0, position);
    }
}
