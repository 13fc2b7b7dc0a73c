/*
 * Runs a Handler loop on the thread that creates the service. Each run of sendLocation reads the
 * route status and stops the service unless it is "1"; otherwise it sends the last GPS fix through
 * TripHelper.sendRunningStatus and schedules itself again. onStartCommand resets the loop and
 * onDestroy cancels it, so at most one run is pending at a time.
 */
package com.niit.qsdriverapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;

import com.niit.qsdriverapp.network2.TripHelper;
import com.niit.qsdriverapp.preferences.AppPreferences;
import com.niit.qsdriverapp.utils.AppUtils;

/**
 * While the route runs, sends the latest location fix with RunningAPI, every APIRunningTime
 * seconds as saved by AppPreferences.saveSettings (driverId holds the base URL, vehicleNo the
 * session key, routeNo the interval). Stops itself once the route is stopped.
 */
public class ServiceToSendLocation extends Service {

    private final Handler handler = new Handler();

    private final Runnable sendLocation = new Runnable() {
        @Override
        public void run() {
            String status = AppPreferences.getStatus(ServiceToSendLocation.this);
            // An unset status reads as "", which also stops the service.
            if (!status.equals("1")) {
                stopSelf();
                return;
            }
            AppPreferences preferences = AppPreferences.getInstance(ServiceToSendLocation.this);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // With no fix yet, nothing is sent, but the loop still schedules its next run.
            if (location != null) {
                TripHelper.sendRunningStatus(ServiceToSendLocation.this,
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                        AppUtils.getCurrentDateTime(ServiceToSendLocation.this),
                        preferences.getString("vehicleNo"), status,
                        preferences.getString("routeId"), preferences.getString("driverId"));
            }
            // routeNo is in seconds: "30" gives 30000 ms. An unset value reads as "", and
            // parseLong then throws.
            handler.postDelayed(this, Long.parseLong(preferences.getString("routeNo")) * 1000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dropping any pending run first keeps a repeated start from running two loops side by
        // side.
        handler.removeCallbacks(sendLocation);
        handler.post(sendLocation);
        // After the process is killed, the system calls this again and the loop resumes. The
        // intent is never read, so a null one does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, a pending run would still fire after the service is gone.
        handler.removeCallbacks(sendLocation);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
