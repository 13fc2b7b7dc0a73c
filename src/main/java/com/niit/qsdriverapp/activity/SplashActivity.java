package com.niit.qsdriverapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.niit.qsdriverapp.activity.login.LoginActivity;
import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;
import com.niit.qsdriverapp.database.RealmManager;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends Activity {

    private final Handler handler = new Handler();

    /**
     * After a delay, loads the next screen
     */
    private void scheduleNavigation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // this method will be called when the timer has elapsed
                navigateToNext();
            }
        }, 3000L); // duration in millis
    }

    /**
     * Based on driver info availability, navigating to RouteMapActivity or LoginActivity
     */
    private void navigateToNext() {
        Intent i;
        // true --> Driver info is available, means driver is logged in
        if (RealmManager.getInstance().hasDriverInfo()) {
            i = new Intent(this, RouteMapActivity.class);
        } else {
            i = new Intent(this, LoginActivity.class);
        }

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        SplashActivity.this.finish();
    }

    public void initServices() {
        Fabric.with(this, new Crashlytics());
        RealmManager.initialize(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();
        scheduleNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

}
