package com.niit.qsdriverapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.model.RouteInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    private static AlertDialog routeDialog;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The current date and time as sent to the server.
     */
    public static String getCurrentDateTime(Context context) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date(getCurrentTimeMillis()));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns null when the bytes are missing or are not an image.
     */
    public static Bitmap decodeBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Lists the driver's routes by name; the chosen one is handed to the listener with its id and
     * its pick and drop times.
     */
    public static void showRouteSelectionDialog(Activity activity, final List<RouteInfo> routes,
                                                final RouteSelectionListener listener) {
        String[] names = new String[routes.size()];
        for (int i = 0; i < routes.size(); i++) {
            names[i] = routes.get(i).getRouteName();
        }
        dismissRouteDialog();
        routeDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.select_route)
                .setCancelable(false)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RouteInfo route = routes.get(which);
                        listener.onRouteSelected(route.getRouteId(), route.getRouteName(),
                                route.getPickTime(), route.getDropTime());
                    }
                })
                .show();
    }

    public static void dismissRouteDialog() {
        if (routeDialog != null && routeDialog.isShowing()) {
            routeDialog.dismiss();
        }
        routeDialog = null;
    }

    /**
     * Today at the given hour and minute.
     */
    public static long getTimeOfDayMillis(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Today at the time given as "HH:mm".
     */
    public static long parseTimeToMillis(String time) {
        String[] parts = time.split(":");
        return getTimeOfDayMillis(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The time between the two instants as "Left H M" (or "Past H M" when to is before from):
     * token 1 is whole hours and token 2 the remaining whole minutes.
     */
    public static String formatTimeDifference(long from, long to) {
        long minutes = Math.abs(to - from) / 60000;
        return (to >= from ? "Left " : "Past ") + (minutes / 60) + " " + (minutes % 60);
    }
}
