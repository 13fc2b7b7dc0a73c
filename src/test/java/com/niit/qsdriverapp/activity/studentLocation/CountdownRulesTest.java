/*
 * A parameterized Robolectric test checks what the map shows on its first fix after a route is
 * chosen, given pick and drop times set some minutes from now. Each row of cases() gives the pick
 * and drop offsets, the expected remaining-time text, whether Start is enabled, and the reminder
 * dialog message, where empty means none. The runner passes each row to the constructor in that
 * order.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.niit.qsdriverapp.AppTestBase;
import com.niit.qsdriverapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/** What the first fix after choosing the route shows, by the time left to pick and drop. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CountdownRulesTest extends AppTestBase {

    /**
     * The name template puts both offsets in each case's test name. A pick 10 minutes ahead shows
     * 9 because the partly gone current minute is dropped; 31 shows 30 with a reminder; a pick a
     * minute past enables Start and shows Active.
     */
    @Parameters(name = "pick {0} min, drop {1} min")
    public static Collection<Object[]> cases() {
        return Arrays.asList(new Object[][] {
                {10, 20, "Time Left to Pick: 0Hr 9 Min", false, ""},
                {31, 35, "Time Left to Pick: 0Hr 30 Min", false, "Your route starts in 30 minutes"},
                {-1, 15, "Active", true, ""},
        });
    }

    private final int pickMinutes;
    private final int dropMinutes;
    private final String timeLeft;
    private final boolean startEnabled;
    private final String reminder;

    public CountdownRulesTest(int pickMinutes, int dropMinutes, String timeLeft, boolean startEnabled, String reminder) {
        this.pickMinutes = pickMinutes;
        this.dropMinutes = dropMinutes;
        this.timeLeft = timeLeft;
        this.startEnabled = startEnabled;
        this.reminder = reminder;
    }

    @Test
    public void firstFixShowsTheCountdown() throws Exception {
        // Whole minutes left count from the route's HH:mm: keep the login and the fix in the
        // minute the times are set in (the base keeps the times on today's clock).
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // From second 45 on, sleep into the next minute's first second, 61 - second seconds (16 s
        // at second 45), so setup and the fix finish within one minute.
        if (second >= 45) {
            Thread.sleep((61 - second) * 1000L);
        }
        useRouteTimes(pickMinutes, dropMinutes);
        // Computed right after useRouteTimes within the same minute, so it matches the HH:mm the
        // screen shows.
        String pick = timeFromNow(pickMinutes);
        RouteMapActivity map = openMap();
        assertEquals("Pick Time: " + pick, ((TextView) map.findViewById(R.id.tvPickTime)).getText().toString());
        assertEquals(timeLeft, ((TextView) map.findViewById(R.id.tvRemainingTime)).getText().toString().trim());
        assertEquals(startEnabled, map.findViewById(R.id.bt_start_stop).isEnabled());
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded explicitly; only showing
            // dialogs that have a message are counted.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && shadowOf((AlertDialog) dialog).getMessage() != null) {
                messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
            }
        }
        // An empty reminder means no message dialog at all; otherwise exactly that one message.
        assertEquals(reminder.isEmpty() ? Arrays.asList() : Arrays.asList(reminder), messages);
    }
}
