package com.niit.qsdriverapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.niit.qsdriverapp.activity.SplashActivity;
import com.niit.qsdriverapp.activity.login.GeneralLoginFragment;
import com.niit.qsdriverapp.activity.login.LoginActivity;
import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.network.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stub server from stubs/ for each test, and drives the app as a user would, from
 * SplashActivity on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "9876543210";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The app compares route times with today's wall clock: keep clear of midnight.
        Calendar now = Calendar.getInstance();
        int minutesLeft = 24 * 60 - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE);
        if (minutesLeft <= 40) {
            Thread.sleep((minutesLeft + 2) * 60000L);
        } else if (minutesLeft > 24 * 60 - 2) {
            Thread.sleep(2 * 60000L);
        }
        useRouteTimes(-1, 15);
        RealmManager.instance = null;
        RouteMapActivity.alertSent = false;
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void stopServer() {
        // Lets ButterKnife's click debouncing re-enable taps for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * (Re)starts the stub server with the sample data, route R1's pick and drop times set to the
     * given minutes from now.
     */
    protected void useRouteTimes(int pickMinutes, int dropMinutes) throws Exception {
        useRoute(pickMinutes, dropMinutes, null);
    }

    /** As useRouteTimes, with route R1's stops replaced when stops is given. */
    protected void useRoute(int pickMinutes, int dropMinutes, JsonArray stops) throws Exception {
        if (server != null) {
            server.stop();
        }
        JsonObject data = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/sample-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject route = data.getAsJsonObject("schools").getAsJsonObject("greenvalley").getAsJsonObject("drivers")
                .getAsJsonObject(MOBILE).getAsJsonArray("routes").get(0).getAsJsonObject();
        route.addProperty("pickTime", timeFromNow(pickMinutes));
        route.addProperty("dropTime", timeFromNow(dropMinutes));
        if (stops != null) {
            route.add("stops", stops);
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, file.getPath());
        AppConfig.directionsUrl = serverUrl("");
    }

    /** A stop for useRoute, with no students. */
    protected static JsonObject stop(String id, LatLng point) {
        JsonObject stop = new JsonObject();
        stop.addProperty("id", id);
        stop.addProperty("name", "Stop " + id);
        stop.addProperty("latitude", String.valueOf(point.latitude));
        stop.addProperty("longitude", String.valueOf(point.longitude));
        stop.addProperty("pickDrop", true);
        return stop;
    }

    /** "HH:mm", the given minutes from now. */
    protected static String timeFromNow(int minutes) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    protected String serverUrl(String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    /** Runs the main looper until the condition holds, while the app's HTTP calls finish. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A GPS fix, 5 s after the last: Robolectric drops a fix that comes sooner than the app's
     * location interval.
     */
    protected static void sendFix(double latitude, double longitude) {
        idleFor(5000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps and lets the main looper run: ButterKnife's debouncing drops every bound click until
     * the looper has run, and dialog buttons answer through it.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map that the map screen draws on. */
    protected static GoogleMap googleMap(RouteMapActivity map) {
        final GoogleMap[] out = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> out[0] = m);
        return out[0];
    }

    /** Launches SplashActivity and waits out its delay. */
    protected static Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(3000);
        return splash;
    }

    /** From a fresh install: types the school URL and waits for the mobile/OTP screen. */
    protected LoginActivity openOtpScreen() throws Exception {
        final LoginActivity login = follow(launch(), LoginActivity.class);
        submitSchool(login, serverUrl("greenvalley"));
        waitFor(() -> onOtpScreen(login));
        return login;
    }

    /** Types the school URL and taps Login. */
    protected static void submitSchool(LoginActivity login, String url) {
        ((EditText) login.findViewById(R.id.schoolAdd)).setText(url);
        tap(login.findViewById(R.id.login));
    }

    protected static boolean onOtpScreen(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GeneralLoginFragment;
    }

    /** Logs in with the sample driver's mobile and waits until the map screen is started. */
    protected LoginActivity logIn() throws Exception {
        final LoginActivity login = openOtpScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        login.findViewById(R.id.btn_send_otp).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(500);
                return login.isFinishing();
            }
        });
        return login;
    }

    /** Logs in, opens the map screen, chooses route R1 and sends a first fix near its first stop. */
    protected RouteMapActivity openMap() throws Exception {
        RouteMapActivity map = follow(logIn(), RouteMapActivity.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        sendFix(28.5700, 77.3210);
        return map;
    }

    /** Taps Start, confirms, and waits until the route runs and its directions are drawn. */
    protected void startRoute(final RouteMapActivity map) throws Exception {
        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> ((Button) map.findViewById(R.id.bt_start_stop)).getText().toString().equals("Stop")
                && !googleMap(map).getPolylines().isEmpty());
    }
}
