/*
 * Checks that the location service started with a route posts the latest GPS fix to the RunningAPI
 * endpoint once every 10 seconds, and stops itself once the route is stopped. The test counts only
 * lines of the fake server's received log that start with "POST RunningAPI". It drives the route
 * and the clock through helpers from AppTestBase.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Button;

import com.niit.qsdriverapp.AppTestBase;
import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.preferences.AppPreferences;
import com.niit.qsdriverapp.service.ServiceToSendLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;


public class ServiceToSendLocationTest extends AppTestBase {

    /**
     * Keeps only RunningAPI posts, in the order received, so other calls such as StartStop don't
     * change the counts.
     */
    private List<String> runningCalls() {
        List<String> calls = new ArrayList<>();
        for (String line : server.received()) {
            if (line.startsWith("POST RunningAPI")) {
                calls.add(line);
            }
        }
        return calls;
    }

    /**
     * After at least count posts arrive, it pauses 200 ms and idles so that any extra post would
     * show up; the assertion then demands exactly count and prints the log if not.
     */
    private void waitForRunningCalls(final int count) throws Exception {
        waitFor(() -> runningCalls().size() >= count);
        Thread.sleep(200);
        idleFor(0);
        assertEquals(runningCalls().toString(), count, runningCalls().size());
    }

    @Test
    public void sendsTheLatestFixEveryIntervalWhileTheRouteRuns() throws Exception {
        final RouteMapActivity map = openMap();
        startRoute(map);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceToSendLocation.class.getName(), intent.getComponent().getClassName());
        sendFix(28.5650, 77.3150);
        // Robolectric only records a started service and does not run it, so the test builds the
        // service itself from the captured intent.
        ServiceToSendLocation service =
                Robolectric.buildService(ServiceToSendLocation.class, intent).create().startCommand(0, 1).get();
        waitForRunningCalls(1);
        // Marks when the first post went out, so the next one can be timed from it.
        long sent = SystemClock.uptimeMillis();
        assertTrue(runningCalls().get(0), runningCalls().get(0).contains(
                "school=greenvalley route=R1 at=28.565,77.315 -> position recorded"));

        sendFix(28.5660, 77.3160);
        // Idles to 100 ms short of 10 s after the first post. For example, with the first post at
        // 5000 ms it idles to 14900 ms, and the next line sees no second post yet.
        idleFor(sent + 9900 - SystemClock.uptimeMillis());
        waitForRunningCalls(1);
        idleFor(100);
        waitForRunningCalls(2);
        // The second post carries only the newer fix.
        assertTrue(runningCalls().get(1), runningCalls().get(1).contains("route=R1 at=28.566,77.316 -> position"));

        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> AppPreferences.getStatus(map).equals("0")
                && ((Button) map.findViewById(R.id.bt_start_stop)).getText().toString().equals("Start"));
        // A full interval passes after the stop, and the check below finds no third post.
        idleFor(10000);
        assertTrue(shadowOf(service).isStoppedBySelf());
        waitForRunningCalls(2);
    }
}
