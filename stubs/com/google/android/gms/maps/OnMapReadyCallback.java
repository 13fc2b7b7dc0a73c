// Stand-in for Google Play services' map-ready callback: receives the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
