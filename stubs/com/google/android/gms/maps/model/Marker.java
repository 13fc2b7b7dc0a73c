// Stand-in for Google Play services' map marker: keeps what it is given.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final boolean flag;
    private final float anchorU;
    private final float anchorV;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.flag = options.getFlag();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    /** The position. */
    public LatLng a() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean getFlag() {
        return flag;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
