// Stand-in for Google Play services' camera update: what kind of camera move, with its values.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    public enum Kind {
        NEW_LAT_LNG_BOUNDS, NEW_LAT_LNG, ZOOM_TO, NEW_CAMERA_POSITION
    }

    private final Kind kind;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;
    private final CameraPosition position;

    CameraUpdate(Kind kind, LatLng target, float zoom, LatLngBounds bounds, int padding,
            CameraPosition position) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.position = position;
    }

    public Kind getKind() {
        return kind;
    }

    /** The target of a NEW_LAT_LNG move, else null. */
    public LatLng getTarget() {
        return target;
    }

    /** The zoom of a ZOOM_TO move, else 0. */
    public float getZoom() {
        return zoom;
    }

    /** The bounds of a NEW_LAT_LNG_BOUNDS move, else null. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** The padding of a NEW_LAT_LNG_BOUNDS move, else 0. */
    public int getPadding() {
        return padding;
    }

    /** The position of a NEW_CAMERA_POSITION move, else null. */
    public CameraPosition getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + kind + ", target=" + target + ", zoom=" + zoom + ", bounds="
                + bounds + ", padding=" + padding + ", position=" + position + "}";
    }
}
