/*
 * Reports whether an active network is connected. isNetworkAvailable uses the context passed to
 * it, not the one stored by the constructor.
 */
package com.niit.qsdriverapp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private Context appContext;

    public NetworkChecker(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Checking the network connection
     */
    public boolean isNetworkAvailable(Context context) {
        boolean available = false;
        /** Getting the system's connectivity service */
        try {
            // Any exception here, such as from a null context, is printed and the method returns
            // false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, getActiveNetworkInfo returns null, so the result is false.
            available = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }
}
