/*
 * Robolectric tests drive RouteMapActivity as a driver does: choosing a route, starting and
 * stopping it, location fixes moving the camera and bus, attendance near stops, emergency
 * messages, the directions panel and back handling. Tests build state through AppTestBase helpers.
 * They check three places: the stub server's request log, searched by substring with received();
 * the shadow GoogleMap's markers, polylines and camera; and the Realm store and preferences. S1 to
 * S4 are the coordinates expected for the route's four stops, used both as fix positions and as
 * expected polyline points and camera bounds.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonArray;
import com.niit.qsdriverapp.AppTestBase;
import com.niit.qsdriverapp.activity.login.LoginActivity;
import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.BusStop;
import com.niit.qsdriverapp.model.StudentList;
import com.niit.qsdriverapp.network.AppConfig;
import com.niit.qsdriverapp.preferences.AppPreferences;
import com.niit.qsdriverapp.service.ServiceToSendLocation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The map screen's jobs (NOTES.md 4, 6-11, 14), driven as the driver does. */
public class RouteMapTest extends AppTestBase {
    private static final LatLng S1 = new LatLng(28.5706, 77.3219);
    private static final LatLng S2 = new LatLng(28.5744, 77.3260);
    private static final LatLng S3 = new LatLng(28.5823, 77.3345);
    private static final LatLng S4 = new LatLng(28.5921, 77.3402);

    private static String text(RouteMapActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    /**
     * Substring match over every logged request, so a test can find one request by a distinctive
     * fragment whatever the order.
     */
    private boolean received(String part) {
        for (String line : server.received()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the bus by its icon resource rather than by title, and fails the test when no marker
     * uses R.drawable.bus.
     */
    private Marker busMarker(RouteMapActivity map) {
        for (Marker marker : googleMap(map).getMarkers()) {
            if (marker.getIcon().getResourceId() == R.drawable.bus) {
                return marker;
            }
        }
        throw new AssertionError("no bus marker");
    }

    /**
     * The cast throws if the latest dialog is not a support AlertDialog, which the attendance
     * checks treat as a failure.
     */
    private static android.support.v7.app.AlertDialog attendanceDialog() {
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void routeChoiceFillsHeaderAndSavesRoute() throws Exception {
        RouteMapActivity map = follow(logIn(), RouteMapActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Sector 18 - Sector 37", "Botanical Garden - Sector 44"),
                Arrays.asList(shadowOf(dialog).getItems()));
        // Picking item 0 chooses the first route, which fills the header and stores its id.
        shadowOf(dialog).clickOnItem(0);
        assertEquals("Ramesh Kumar", text(map, R.id.tv_driver_name));
        assertEquals("Green Valley Public School", text(map, R.id.tv_school_name));
        assertEquals("Sector 18 - Sector 37", text(map, R.id.tv_route_no));
        assertEquals("16/12/2026", text(map, R.id.tv_date));
        assertEquals("07:00 AM", text(map, R.id.tv_time));
        assertNotNull(((ImageView) map.findViewById(R.id.imgProfilePicture)).getDrawable());
        // The chosen route's id is kept in preferences under "routeId".
        assertEquals("R1", AppPreferences.getInstance(map).getString("routeId"));
    }

    @Test
    public void startRouteStoresDataStartsServiceAndDrawsRoute() throws Exception {
        RouteMapActivity map = openMap();
        startRoute(map);
        // state=1 marks a start and state=0 a stop; after the start reply the button reads Stop.
        assertTrue(received("StartStop school=greenvalley route=R1 at=28.57,77.321 state=1 -> route started"));
        assertEquals("Stop", text(map, R.id.bt_start_stop));
        RealmManager store = RealmManager.getInstance();
        // Starting stores the route's 6 students, one settings row and 4 stops.
        assertEquals(6, store.findAllStudents().size());
        assertEquals(1, store.findAllSettings().size());
        assertEquals(4, store.findAllBusStops().size());
        assertEquals(ServiceToSendLocation.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        GoogleMap googleMap = googleMap(map);
        // Four stops give four points and three legs between them.
        assertTrue(received("GET directions points=4 -> OK 3 legs"));
        assertTrue(googleMap.getPolylines().get(0).getPoints().containsAll(Arrays.asList(S1, S2, S3, S4)));
        List<String> titles = new ArrayList<>();
        for (Marker marker : googleMap.getMarkers()) {
            titles.add(marker.getTitle());
        }
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList(
                "Sector 18 Market", "Atta Park", "Sector 27 Crossing", "Sector 37 Bus Bay")));
        CameraUpdate camera = googleMap.getCameraUpdate();
        // The camera is fitted to bounds; S1 has the lowest and S4 the highest latitude and
        // longitude of the four, so they are the southwest and northeast corners.
        assertEquals(CameraUpdate.Kind.NEW_LAT_LNG_BOUNDS, camera.getKind());
        assertEquals(S1, camera.getBounds().southwest);
        assertEquals(S4, camera.getBounds().northeast);
    }

    @Test
    public void startBeforeTheWindowIsRefused() throws Exception {
        // Pick set 10 minutes ahead, early enough that starting must be refused.
        useRouteTimes(10, 20);
        // The phone already has a fix when the map opens: Start stays enabled until the next fix.
        LoginActivity login = logIn();
        sendFix(28.5700, 77.3210);
        RouteMapActivity map = follow(login, RouteMapActivity.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(map.findViewById(R.id.bt_start_stop).isEnabled());
        tap(map.findViewById(R.id.bt_start_stop));
        // Confirming the start only leads to a refusal toast; no StartStop request is sent and the
        // button still reads Start.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        idleFor(1000);
        assertEquals(map.getString(R.string.route_not_started_before_pick), ShadowToast.getTextOfLatestToast());
        assertFalse(received("StartStop"));
        assertEquals("Start", text(map, R.id.bt_start_stop));
    }

    @Test
    public void fixesMoveCameraAndBusAndOpenAttendanceNearAStop() throws Exception {
        RouteMapActivity map = openMap();
        LatLng next = new LatLng(28.5702, 77.3213);
        sendFix(next.latitude, next.longitude);
        // A fix before the route starts moves the camera at once; the bus marker is checked only
        // after a second of idling.
        assertEquals(next, googleMap(map).getCameraUpdate().getPosition().target);
        idleFor(1000);
        assertEquals(next, busMarker(map).getPosition());
        startRoute(map);
        sendFix(28.57087, 77.3219); // 30 m from S1
        // The 30 m fix opens no support dialog, while the 11 m fix opens attendance, so the
        // trigger radius lies between the two.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        sendFix(28.5707, 77.3219); // 11 m from S1
        android.support.v7.app.AlertDialog dialog = attendanceDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        assertEquals(2, list.getCount());
        assertEquals("Aarav Sharma", list.getItemAtPosition(0));
        assertEquals("Diya Verma", list.getItemAtPosition(1));
        // Both S1 students are listed and pre-checked, so the driver unchecks those who are
        // absent.
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1));
    }

    @Test
    public void attendanceClosesItselfThenSendsTheUnchecked() throws Exception {
        RouteMapActivity map = openMap();
        startRoute(map);
        sendFix(S1.latitude, S1.longitude);
        android.support.v7.app.AlertDialog dialog = attendanceDialog();
        // A minute of idling closes the unanswered dialog; a later fix near S1 opens it again.
        idleFor(60000);
        assertFalse(dialog.isShowing());
        sendFix(28.5707, 77.3219);
        dialog = attendanceDialog();
        assertTrue(dialog.isShowing());
        // Clicking item 1 unchecks it; only unchecked ids are sent, here ST2, which is then stored
        // as inactive while S1 alone gets pickDropActive set.
        shadowOf(dialog.getListView()).performItemClick(1);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> map.getString(R.string.submit_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(received("MarkAttendance school=greenvalley route=R1 students=ST2 -> recorded"));
        for (StudentList student : RealmManager.getInstance().findAllStudents()) {
            // The id is the assertion message, so a failure names the student or stop.
            assertEquals(student.getStudentId(), !student.getStudentId().equals("ST2"), student.isActive());
        }
        for (BusStop stop : RealmManager.getInstance().findAllBusStops()) {
            assertEquals(stop.getBusStopId(), stop.getBusStopId().equals("S1"), stop.isPickDropActive());
        }
    }

    @Test
    public void stopRouteSendsStopAndAsksForARouteAgain() throws Exception {
        RouteMapActivity map = openMap();
        startRoute(map);
        // Kept to compare by identity after the stop.
        PolylineOptions drawn = googleMap(map).getPolylines().get(0);
        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> text(map, R.id.bt_start_stop).equals("Start"));
        assertTrue(received("StartStop school=greenvalley route=R1 at=28.57,77.321 state=0 -> route stopped"));
        // The stop fetches the directions again: the route is drawn anew, not appended to.
        waitFor(() -> googleMap(map).getPolylines().get(0) != drawn);
        // Same points in a different object: the polyline was replaced, not extended.
        assertEquals(drawn.getPoints(), googleMap(map).getPolylines().get(0).getPoints());
        AlertDialog routes = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(routes.isShowing());
        assertEquals(2, shadowOf(routes).getItems().length);
        // After a stop the trip mode stays "pickStop" and the route list is offered again.
        assertEquals("pickStop", AppPreferences.getPickDrop(map));
    }

    @Test
    public void dropTripAfterPickTripStoresEachStudentAndStopOnce() throws Exception {
        // Pick 30 minutes past and drop 2 minutes ahead, so a second start after the stop is
        // allowed.
        useRouteTimes(-30, 2);
        RouteMapActivity map = openMap();
        startRoute(map);
        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> text(map, R.id.bt_start_stop).equals("Start"));
        assertEquals("pickStop", AppPreferences.getPickDrop(map));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        startRoute(map);
        RealmManager store = RealmManager.getInstance();
        // The counts match the first start, so starting again does not store students, settings or
        // stops twice.
        assertEquals(6, store.findAllStudents().size());
        assertEquals(1, store.findAllSettings().size());
        assertEquals(4, store.findAllBusStops().size());
        sendFix(S1.latitude, S1.longitude);
        ListView list = attendanceDialog().getListView();
        assertEquals(2, list.getCount());
        assertEquals("Diya Verma", list.getItemAtPosition(1));
    }

    @Test
    public void directionsErrorLeavesTheRouteRunning() throws Exception {
        RouteMapActivity map = openMap();
        // A path the stub does not serve makes the directions request return 404.
        AppConfig.directionsUrl = serverUrl("nowhere/");
        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> received("directions/json -> 404"));
        // Sleep and idle after the 404 is logged so its handling is done before checking that the
        // route still runs and nothing is drawn.
        Thread.sleep(200);
        idleFor(100);
        assertEquals("Stop", text(map, R.id.bt_start_stop));
        assertTrue(googleMap(map).getPolylines().isEmpty());
    }

    @Test
    public void emergencyMessageNeedsAChoiceThenIsSent() throws Exception {
        RouteMapActivity map = openMap();
        tap(map.findViewById(R.id.ll_emergency));
        assertEquals(View.VISIBLE, map.findViewById(R.id.slideView).getVisibility());
        // With no message chosen, submit only toasts select_msg; the chosen one is sent after
        // rb_msg2 is tapped.
        tap(map.findViewById(R.id.btn_submit));
        assertEquals(map.getString(R.string.select_msg), ShadowToast.getTextOfLatestToast());
        tap(map.findViewById(R.id.rb_msg2));
        tap(map.findViewById(R.id.btn_submit));
        waitFor(() -> map.getString(R.string.msg_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(received("EmergencyAlert school=greenvalley route=R1 message=\"Delayed due to heavy traffic\" -> alert recorded"));
    }

    @Test
    public void directionsPanelOnlyWhileRunning() throws Exception {
        RouteMapActivity map = openMap();
        // Before the route starts the panel stays hidden and a toast explains why.
        tap(map.findViewById(R.id.ll_direction));
        assertEquals(map.getString(R.string.route_not_started_alert), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, map.findViewById(R.id.slideView_direction).getVisibility());
        startRoute(map);
        tap(map.findViewById(R.id.ll_direction));
        assertEquals(View.VISIBLE, map.findViewById(R.id.slideView_direction).getVisibility());
        assertEquals("Sector 18 Market", text(map, R.id.start_dirc));
        // Start and destination are the first and last stop titles.
        assertEquals("Sector 37 Bus Bay", text(map, R.id.destination));
        assertEquals("Distance: 3.0 km", text(map, R.id.distance));
        assertEquals("Total Time: 6 min", text(map, R.id.time));
    }

    @Test
    public void backAsksThenExits() throws Exception {
        RouteMapActivity map = openMap();
        // Back only asks for confirmation; the activity finishes on the positive button.
        map.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(map.getString(R.string.exit_confirmation_msg), shadowOf(dialog).getMessage());
        assertFalse(map.isFinishing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(map.isFinishing());
    }

    @Test
    public void directionsUseTheFirstNineStopsRunningLastToFirst() throws Exception {
        JsonArray stops = new JsonArray();
        List<LatLng> points = new ArrayList<>();
        // Twelve stops step 0.001 in both coordinates: i=0 is (28.571, 77.322) and i=11 is
        // (28.582, 77.333).
        for (int i = 0; i < 12; i++) {
            LatLng point = new LatLng((28571 + i) / 1e3, (77322 + i) / 1e3);
            points.add(point);
            stops.add(stop("X" + i, point));
        }
        useRoute(-1, 15, stops);
        RouteMapActivity map = openMap();
        startRoute(map);
        // Stops 0-8 are taken; stop 8 is sent as the origin and again as the first waypoint (the
        // last-stop exclusion looks at the stored count), then 7..1, and stop 0 as destination.
        assertTrue(received("GET directions points=10 -> OK 9 legs"));
        List<LatLng> drawn = new ArrayList<>();
        for (LatLng point : googleMap(map).getPolylines().get(0).getPoints()) {
            // Rounding to five decimals and dropping repeats of the previous point leaves one
            // entry per distinct point, ready to compare with the stop list.
            LatLng rounded = new LatLng(Math.round(point.latitude * 1e5) / 1e5, Math.round(point.longitude * 1e5) / 1e5);
            if (drawn.isEmpty() || !drawn.get(drawn.size() - 1).equals(rounded)) {
                drawn.add(rounded);
            }
        }
        // Expected is stops 0 to 8 reversed, 8 down to 0; stops 9 to 11 are never drawn.
        List<LatLng> expected = new ArrayList<>(points.subList(0, 9));
        Collections.reverse(expected);
        assertEquals(expected, drawn);
    }
}
