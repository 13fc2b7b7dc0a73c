/*
 * Turns the bus marker toward a bearing and slides it to a new fix. bearingBetween supplies an
 * angle that a caller can pass to animateMarkerTo.
 */
package com.niit.qsdriverapp.utils;

import android.animation.ValueAnimator;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimator {

    /**
     * Compass bearing in degrees (0 to 360) from one point to the other.
     */
    public static float bearingBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 yields -180 to 180, and adding 360 before taking the remainder maps west (-90) to
        // 270. From (0, 0) to (0, 1), y > 0 and x = 0, which gives 90 (east); from (0, 0) to (1,
        // 0) the result is 0 (north).
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * Moves the marker from where it is to the fix over Constants.animationDurationMs, turned to
     * the bearing.
     */
    public static void animateMarkerTo(Location location, final Marker marker, float bearing) {
        // The start is wherever the marker sits now, which may be partway through an earlier move.
        final LatLng start = marker.getPosition();
        final LatLng end = new LatLng(location.getLatitude(), location.getLongitude());
        // The rotation jumps at once; only the position is animated.
        marker.setRotation(bearing);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Constants.animationDurationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();
                // Plain interpolation in latitude and longitude: at t = 0.5, a latitude going from
                // 28.0 to 28.2 gives 28.1.
                marker.setPosition(new LatLng(start.latitude + (end.latitude - start.latitude) * t,
                        start.longitude + (end.longitude - start.longitude) * t));
            }
        });
        // Updates arrive on the thread that starts the animator, and that thread needs a Looper.
        animator.start();
    }
}
