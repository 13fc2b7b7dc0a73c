/*
 * Drives the student list opened from the route map. With a started route, it shows six stored
 * students in alternating row colours with their attendance boxes checked. Tapping a row opens a
 * details dialog, or shows a toast when the roll number is blank. The map refuses to open the list
 * before the route starts, after the start prompt is declined, when there are no students, and
 * after the route stops.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.niit.qsdriverapp.AppTestBase;
import com.niit.qsdriverapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StudentListTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h800dp") // room for all six rows
    public void listsStoredStudentsAndOpensTheirDetails() throws Exception {
        RouteMapActivity map = openMap();
        startRoute(map);
        tap(map.findViewById(R.id.ll_student_list));
        StudentListActivity list = follow(map, StudentListActivity.class);
        idleFor(100);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Expected names and roll numbers, in adapter order; Kabir Singh's empty roll number is
        // used for the toast case below.
        String[][] students = {{"Aarav Sharma", "12"}, {"Diya Verma", "7"}, {"Kabir Singh", ""},
                {"Ananya Gupta", "15"}, {"Vihaan Mehta", "3"}, {"Isha Kapoor", "9"}};
        assertEquals(students.length, recycler.getAdapter().getItemCount());
        // getChildCount counts only rows laid out on screen, so this equality holds only while all
        // six fit.
        assertEquals(students.length, recycler.getChildCount());
        for (int i = 0; i < students.length; i++) {
            View row = recycler.getChildAt(i);
            assertEquals(students[i][0], text(row, R.id.tv_name));
            assertEquals(students[i][1], text(row, R.id.tv_roll_number));
            // Even indices (0, 2, 4) get #d2d0d0 and odd ones get #F1F1F1, so row 1, Diya Verma,
            // is #F1F1F1.
            assertEquals(Color.parseColor(i % 2 == 0 ? "#d2d0d0" : "#F1F1F1"),
                    ((ColorDrawable) row.findViewById(R.id.student_list_item).getBackground()).getColor());
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_check).getVisibility());
            assertTrue(((CheckBox) row.findViewById(R.id.cb_attendance)).isChecked());
        }

        // Row 1 is Diya Verma, so the message is formatted with "Diya Verma" and "7".
        tap(recycler.getChildAt(1));
        ShadowAlertDialog details = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(list.getString(R.string.student_details), details.getTitle().toString());
        assertEquals(list.getString(R.string.student_detail_msg, "Diya Verma", "7"), details.getMessage().toString());
        // Dismissing is needed because the check after the rebind reads the latest dialog again
        // and would otherwise find this one still showing.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Row 2 is Kabir Singh with a blank roll number, so the tap gives a toast and no dialog.
        tap(recycler.getChildAt(2));
        assertEquals(list.getString(R.string.blank_roll_number_msg), ShadowToast.getTextOfLatestToast());

        // A row tapped while the list is rebound has no position: the tap is ignored.
        recycler.getAdapter().notifyDataSetChanged();
        tap(recycler.getChildAt(0));
        // Had the tap opened a new dialog, it would be the latest and would be showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        tap(list.findViewById(R.id.btn_cancel));
        // Cancel finishes the list activity; the short idle lets that settle before the test ends.
        assertTrue(list.isFinishing());
        idleFor(100);
    }

    @Test
    public void refusesUnlessRunningAndWithoutStudents() throws Exception {
        JsonArray stops = new JsonArray();
        stops.add(stop("E0", new LatLng(28.570, 77.320)));
        stops.add(stop("E1", new LatLng(28.571, 77.321)));
        // This route has two stops and no students, as the blank-list toast shown after starting
        // confirms.
        useRoute(-1, 15, stops);
        RouteMapActivity map = openMap();
        View studentList = map.findViewById(R.id.ll_student_list);
        tap(studentList);
        assertEquals(map.getString(R.string.route_not_started), ShadowToast.getTextOfLatestToast());

        tap(map.findViewById(R.id.bt_start_stop));
        // Declining the start prompt sends no StartStop call, so the route stays not started.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(server.received().toString().contains("StartStop"));
        tap(studentList);
        assertEquals(map.getString(R.string.route_not_started), ShadowToast.getTextOfLatestToast());

        startRoute(map);
        tap(studentList);
        assertEquals(map.getString(R.string.blank_student_list), ShadowToast.getTextOfLatestToast());

        tap(map.findViewById(R.id.bt_start_stop));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits until the stop has gone through and the button reads Start again before testing
        // the refusal.
        waitFor(() -> ((TextView) map.findViewById(R.id.bt_start_stop)).getText().toString().equals("Start"));
        tap(studentList);
        assertEquals(map.getString(R.string.route_not_started), ShadowToast.getTextOfLatestToast());
        // None of the refused taps opened another activity.
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
