/*
 * Robolectric tests of the splash and login flow: the splash's three-second handoff, the school
 * address check, the OTP request and login, and refusal of bad input. Each test builds state
 * through AppTestBase helpers that launch the app, log in, submit addresses and advance the main
 * looper. Assertions compare screens, toasts and stored data with server.received(), the stub's
 * request log in "METHOD path -> reply" form. Tests that expect nothing to happen sleep and idle
 * briefly before checking, so a stray background request would have time to show up in that log.
 */
package com.niit.qsdriverapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.niit.qsdriverapp.AppTestBase;
import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.activity.login.LoginActivity;
import com.niit.qsdriverapp.activity.login.RouteSelectionFragment;
import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;
import com.niit.qsdriverapp.adapter.SelectionRouteAdapter;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.DriverInfo;
import com.niit.qsdriverapp.network.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class LoginTest extends AppTestBase {

    /**
     * Pops the most recent pending Intent the activity started and returns its component class
     * name; it throws when nothing was started, so call it only where a start is expected.
     */
    private static String nextActivity(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Polls until the newest toast has exactly this text, for toasts that appear only after a
     * network reply.
     */
    private static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void splashOpensLoginAfterThreeSecondsThenMapOnceDriverStored() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms is just short of the splash delay, so the null check proves nothing starts
        // early; 100 ms more crosses the three-second mark.
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertEquals(LoginActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());

        // Once logIn has stored a driver, a fresh launch goes straight to the map instead of the
        // login screen.
        logIn();
        assertEquals(RouteMapActivity.class.getName(), nextActivity(launch()));
    }

    @Test
    public void knownSchoolOpensOtpScreenShowsVersionAndIsPrefilledOnceStored() throws Exception {
        final LoginActivity login = follow(launch(), LoginActivity.class);
        assertEquals("v1.0", ((TextView) login.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.schoolAdd)).getText().toString());
        // The school check is a GET on the school path; waitFor covers the asynchronous reply
        // before the OTP views appear.
        submitSchool(login, serverUrl("greenvalley"));
        waitFor(() -> onOtpScreen(login));
        // Exactly one logged request, so checking the school sends nothing else.
        assertEquals(Arrays.asList("GET /greenvalley -> known school"), server.received());

        logIn();
        final LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // stored base URL ("http://host:port/") + "/" + school path
        assertEquals(serverUrl("") + "/greenvalley",
                ((EditText) again.findViewById(R.id.schoolAdd)).getText().toString());
        // Tapping login with the prefilled address checks the school again and reaches the OTP
        // screen.
        tap(again.findViewById(R.id.login));
        waitFor(() -> onOtpScreen(again));
    }

    @Test
    public void otpLoginStoresDriverAndOpensMap() throws Exception {
        LoginActivity login = logIn();
        List<String> received = server.received();
        // Three requests in order: the school check, SendOTP and InitiateLogin.
        assertEquals(3, received.size());
        assertTrue(received.get(1), received.get(1).startsWith("POST SendOTP"));
        // The code is not known in advance; the regex cuts everything up to and including "-> OTP
        // " from the log line, so "... -> OTP 4821" leaves "4821", which must then appear in the
        // login request and the OTP field.
        String otp = received.get(1).replaceAll(".*-> OTP ", "");
        assertTrue(received.get(2), received.get(2).startsWith("POST InitiateLogin"));
        assertTrue(received.get(2), received.get(2).contains("otp=" + otp + " -> logged in Ramesh Kumar, 2 routes"));
        EditText otpField = login.findViewById(R.id.et_OTP);
        assertEquals(View.VISIBLE, otpField.getVisibility());
        // The field holding the sent code shows the app fills it in itself.
        assertEquals(otp, otpField.getText().toString());
        DriverInfo driver = RealmManager.getInstance().getDriverInfo();
        assertNotNull(driver);
        assertEquals("Ramesh Kumar", driver.getDriverName());
        // The stored driver keeps the school path in sessionKey and the base URL in token; these
        // assertions pin those field uses.
        assertEquals("greenvalley", driver.getSessionKey());
        assertEquals(serverUrl(""), driver.getToken());
        assertEquals(RouteMapActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void backOnLoginScreenClosesIt() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void routeSelectionFragmentSetsUpItsList() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        Fragment fragment = new RouteSelectionFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        login.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_route_selection);
        assertTrue(list.hasFixedSize());
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(list.getItemAnimator() instanceof DefaultItemAnimator);
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getAdapter() instanceof SelectionRouteAdapter);
    }

    @Test
    public void badSchoolUrlsAndNoNetworkAreToasted() throws Exception {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // Three address checks in order: empty text and a URL with no school path are toasted at
        // once without a request, while an unknown school is toasted only after the server's 404,
        // hence the wait; note "Url" differs in case from the second message.
        submitSchool(login, "");
        assertEquals("Please enter the URL", ShadowToast.getTextOfLatestToast());
        submitSchool(login, serverUrl(""));
        assertEquals("Please enter the correct URL", ShadowToast.getTextOfLatestToast());
        submitSchool(login, serverUrl("nosuchschool"));
        waitForToast("Please enter the correct Url");

        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail, so the next submit is refused
        // before any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        submitSchool(login, serverUrl("greenvalley"));
        assertEquals(login.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // A school address typed without a scheme gets https.
        submitSchool(login, "127.0.0.1:" + server.port() + "/greenvalley");
        // The address is split into baseUrl and schoolPath even while offline, which lets the
        // https default be checked here.
        assertEquals("https://127.0.0.1:" + server.port() + "/", AppConfig.baseUrl);
        assertEquals("greenvalley", AppConfig.schoolPath);

        // Sleep then idle so any late request or reply would land before the checks; only the 404
        // lookup may appear in the log.
        Thread.sleep(200);
        idleFor(100);
        assertFalse(onOtpScreen(login));
        assertEquals(Arrays.asList("GET /nosuchschool -> 404"), server.received());
    }

    @Test
    public void mobileNumberIsCheckedBeforeSendingOtp() throws Exception {
        // openOtpScreen leaves one request, the school check, in the log, which the count below
        // relies on.
        LoginActivity login = openOtpScreen();
        EditText mobile = login.findViewById(R.id.et_mobile);
        tap(login.findViewById(R.id.btn_send_otp));
        // An empty number sets error_Mobile; the nine-digit number below gets
        // error_correct_Mobile, while the ten-digit number in the next test is sent.
        assertEquals(login.getString(R.string.error_Mobile), String.valueOf(mobile.getError()));
        mobile.setText("987654321");
        tap(login.findViewById(R.id.btn_send_otp));
        assertEquals(login.getString(R.string.error_correct_Mobile), String.valueOf(mobile.getError()));

        Thread.sleep(200);
        idleFor(100);
        // Still one request: neither refused attempt sent SendOTP, and the button stays enabled.
        assertEquals(1, server.received().size());
        assertTrue(login.findViewById(R.id.btn_send_otp).isEnabled());
    }

    @Test
    public void unregisteredMobileShowsServerMessage() throws Exception {
        LoginActivity login = openOtpScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9000000000");
        tap(login.findViewById(R.id.btn_send_otp));
        // The toast carries the stub's reply message for an unregistered number.
        waitForToast("Mobile number is not registered");
        assertTrue(server.received().get(1), server.received().get(1).contains("SendOTP"));
        // Two requests only, so no InitiateLogin follows a refused SendOTP; the screen stays open
        // and the button is enabled for another try.
        assertEquals(2, server.received().size());
        assertTrue(login.findViewById(R.id.btn_send_otp).isEnabled());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
