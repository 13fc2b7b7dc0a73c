// Stand-in for Google Play services' map: keeps its markers, polylines, last camera update and settings.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    /** Told when an animated camera move ends. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate cameraUpdate;
    private boolean settingA;
    private boolean settingB;

    public GoogleMap() {
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    /** Moves the camera at once; a non-null callback is told onFinish(). */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cameraUpdate = update;
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    /** Animates the camera (moves it at once). */
    public void animateCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    /** The first map switch the app sets (read back with getSettingA()). */
    public void a(boolean enabled) {
        settingA = enabled;
    }

    /** The second map switch the app sets (read back with getSettingB()). */
    public void b(boolean enabled) {
        settingB = enabled;
    }

    /** The UI settings. */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<PolylineOptions> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The last camera update moved or animated to, or null. */
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    public boolean getSettingA() {
        return settingA;
    }

    public boolean getSettingB() {
        return settingB;
    }
}
