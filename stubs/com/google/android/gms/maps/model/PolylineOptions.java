// Stand-in for Google Play services' polyline options: keeps the width, color and points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private int color;

    /** Sets the width. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** Sets the color. */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
