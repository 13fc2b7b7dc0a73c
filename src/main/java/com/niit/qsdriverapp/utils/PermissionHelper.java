/*
 * Requests fine and coarse location together whenever either one is missing.
 */
package com.niit.qsdriverapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Asks for the location permissions that are not granted yet.
     */
    public static void requestAppPermissions(Activity activity) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Both are asked for even when one is already granted. The answer reaches the
                // activity's onRequestPermissionsResult with request code 1, and the return keeps
                // this to a single request.
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 1);
                return;
            }
        }
    }
}
