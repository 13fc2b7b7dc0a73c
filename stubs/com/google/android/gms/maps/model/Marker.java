// Stand-in for Google Play services' map marker: keeps what it is given.
package com.google.android.gms.maps.model;

/**
 * Reads its title and icon from its options; only its position and rotation can change afterward.
 */
public final class Marker {

    private final MarkerOptions options;
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    /** The position. */
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
