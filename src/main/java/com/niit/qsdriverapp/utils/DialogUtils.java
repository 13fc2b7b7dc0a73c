/*
 * Static helpers that show a short toast or an AlertDialog on the given activity or context. The
 * student dialog first looks the student up through RealmManager. Each dialog is shown at once, so
 * calls belong on the UI thread.
 */
package com.niit.qsdriverapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.StudentList;

public class DialogUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reminds the driver that the route starts in the given number of minutes.
     */
    public static void showRouteStartingAlert(Activity activity, String minutes) {
        // minutes fills the format argument of route_starting_alert. An OK button with no listener
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.route_starting_alert, minutes))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks whether to leave; yes closes the app.
     */
    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_confirmation_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes this activity and the ones below it in its task that share its
                        // affinity.
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Shows the stored student with this roll number.
     */
    public static void showStudentDetailDialog(Context context, String rollNumber) {
        // The result is used without a null check, so the roll number must match a stored student.
        StudentList student = RealmManager.getInstance().findStudentByRollNumber(rollNumber);
        // context both formats the message and hosts the dialog, so it must be able to show a
        // window, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.student_details)
                .setMessage(context.getString(R.string.student_detail_msg, student.getStudentName(), student.getRollNumber()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
