package com.niit.qsdriverapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings, kept in SharedPreferences: the chosen route, the route status ("1"
 * running, "0" stopped), how the last route was stopped, and what the location service sends.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "qsdriverapp";
    private static final String KEY_STATUS = "status";
    private static final String KEY_PICK_DROP = "pickDrop";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns the stored value, or "" when there is none.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public static String getStatus(Context context) {
        return getInstance(context).getString(KEY_STATUS);
    }

    public static void saveStatus(String status, Context context) {
        getInstance(context).putString(KEY_STATUS, status);
    }

    public static String getPickDrop(Context context) {
        return getInstance(context).getString(KEY_PICK_DROP);
    }

    public static void savePickDrop(String value, Context context) {
        getInstance(context).putString(KEY_PICK_DROP, value);
    }

    /**
     * Keeps what ServiceToSendLocation sends with each running status.
     */
    public static void saveSettings(Context context, String driverId, String vehicleNo, String routeId, String routeNo) {
        AppPreferences preferences = getInstance(context);
        preferences.putString("driverId", driverId);
        preferences.putString("vehicleNo", vehicleNo);
        preferences.putString("routeId", routeId);
        preferences.putString("routeNo", routeNo);
    }
}
