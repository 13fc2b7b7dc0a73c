/*
 * Location helpers that keep no state. decodePolyline turns an encoded polyline into map points,
 * and calculateDistance asks the platform for metres between two points. checkPlayServices and
 * checkGpsEnabled test the device, and checkGpsEnabled offers the location settings screen when
 * GPS is off.
 */
package com.niit.qsdriverapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.niit.qsdriverapp.R;

import java.util.ArrayList;

public class LocationUtils {

    /**
     * Decodes a polyline in the encoded polyline format (points at 1e-5 degrees, each value a
     * zig-zag signed delta in 5-bit chunks offset by 63).
     */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads two values, latitude then longitude. An empty string gives an empty
        // list, and a string that ends inside a value makes charAt throw.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // Each character carries five bits, and b of 0x20 or more means another chunk
                    // follows. For example, b values 33 then 1 give 1 | (1 << 5) = 33.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The lowest bit carries the sign: 33 is odd, so it becomes ~(16) = -17, while 34
                // gives 17.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are deltas from the previous point, and the first is from 0, so the running
            // sums give absolute positions.
            lat += delta[0];
            lng += delta[1];
            // The sums are scaled by 1E5, so 2857000 becomes 28.57 degrees.
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    /**
     * Metres between the two points.
     */
    public static float calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        // With a one-element array, only the distance is filled in, not the bearings.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    public static boolean checkPlayServices(Activity activity) {
        // Any result other than SUCCESS gives false, including one that only needs an update, and
        // no resolution dialog is shown.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * When location is off, asks the driver to turn it on in the settings.
     */
    public static void checkGpsEnabled(final Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network location alone still brings up the dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.gps_disabled_msg)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No result comes back here, and whether the driver turned GPS on is
                            // not checked again.
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }
}
