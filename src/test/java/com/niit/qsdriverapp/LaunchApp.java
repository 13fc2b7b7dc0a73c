/*
 * Runs the app end to end under Robolectric against a local stub server, then prints a text
 * outline of the screen the splash hands over to. The launch method starts the server and points
 * the directions URL at it. It then builds SplashActivity and advances the main looper three
 * seconds so the splash's delayed handoff fires. Next it builds whatever activity was started,
 * from the captured Intent. A recursive walk over the view tree appends each visible text view's
 * text or hint, and the server is stopped in a finally block so the port is released even when a
 * step throws.
 */
package com.niit.qsdriverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.niit.qsdriverapp.activity.SplashActivity;
import com.niit.qsdriverapp.network.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app as it runs here: the stub server from stubs/ on this machine (port from
 * -Dstub.port, 8085 by default), SplashActivity under Robolectric, and prints the screen it reached.
 * Not part of the test suite; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Integer.getInteger reads a JVM system property, not an environment variable; a missing
        // or unparsable value falls back to 8085.
        int port = Integer.getInteger("stub.port", 8085);
        StubServer server = StubServer.start(port, "stubs/sample-data.json");
        // Set before the splash is built, so directions requests made during this run go to the
        // stub on the same port.
        AppConfig.directionsUrl = "http://127.0.0.1:" + port + "/";
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Idling three seconds runs the splash's posted delayed work; without it nothing would
            // have been started and next would be null below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The started class is loaded by name and rebuilt with the same Intent so its extras
            // reach the new activity; if the splash started nothing, next is null and this throws.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StringBuilder out = new StringBuilder("\nScreen reached: " + screen.getClass().getSimpleName());
            if (screen instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    out.append(" > ").append(fragment.getClass().getSimpleName());
                }
            }
            describe(screen.getWindow().getDecorView(), out);
            // Printed last so the person running this can copy an address the stub answers as a
            // known school.
            out.append("\nSchool URL to type: http://127.0.0.1:").append(port).append("/greenvalley\n");
            System.out.println(out);
        } finally {
            server.stop();
        }
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are TextView subclasses and print here; empty text falls back to the
        // hint with a "(hint) " prefix, and a null hint prints as "null".
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append("\n  ").append(view.getClass().getSimpleName()).append(": ")
                    .append(text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
