/*
 * Sends attendance and emergency-alert requests to the driver service and shows the student
 * attendance dialog. The dialog starts with every student checked and records which ones the
 * driver unchecks. On submit it saves the bus stop and those students through RealmManager, then
 * passes the unchecked students' IDs to sendAttendance. Both senders build a request model, create
 * a Retrofit service from the given base URL and report the outcome with toasts on the given
 * context.
 */
package com.niit.qsdriverapp.network2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.callback.ResultListener;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.AttendanceInfo;
import com.niit.qsdriverapp.model.AttendanceRequest;
import com.niit.qsdriverapp.model.BusStop;
import com.niit.qsdriverapp.model.LocationRequest2;
import com.niit.qsdriverapp.model.RequestWrapper;
import com.niit.qsdriverapp.model.SimpleResponse;
import com.niit.qsdriverapp.model.StudentList;
import com.niit.qsdriverapp.network2.ApiClient.ApiService;
import com.niit.qsdriverapp.utils.AppUtils;
import com.niit.qsdriverapp.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AttendanceHelper {

    /**
     * Set from the context inside the emergency-alert callbacks and used there to hide the
     * progress indicator, so it keeps the last context that got a reply.
     */
    public static DriverView driverView;

    /**
     * Queues a MarkAttendance call and returns at once; the result arrives later in the callback.
     * studentId may be a comma-separated list, as built by showAttendanceDialog.
     */
    public static void sendAttendance(final Context context, String routeId, String currentDate,
                                      String sessionKey, String studentId, String baseUrl) {

        // Prepare the Request object
        AttendanceInfo attendanceInfo = new AttendanceInfo();
        attendanceInfo.setRouteId(routeId);
        attendanceInfo.setTime(currentDate);
        attendanceInfo.setSessionKey(sessionKey);
        attendanceInfo.setStudentId(studentId);
        attendanceInfo.setDeviceId(AppUtils.getDeviceId(context));
        // Device type is sent as the string "1", the same value every request in this package
        // uses.
        attendanceInfo.setDeviceType("1");
        AttendanceRequest attendanceRequest = new AttendanceRequest();
        attendanceRequest.setAttendanceInfo(attendanceInfo);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<SimpleResponse> call = apiService.markAttendance(attendanceRequest);

        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                // A null body, which Retrofit gives for an HTTP error status, shows no toast at
                // all.
                if(response.body() != null) {
                    boolean isSuccess = false;
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        isSuccess = true;
                    }

                    // Any success value other than "1" (any case) shows the server's message text
                    // as the toast.
                    if (isSuccess) {
                        RealmManager.getInstance().findAllStudents();
                        DialogUtils.showToast(context, context.getString(R.string.submit_successfully));
                    }else{
                        DialogUtils.showToast(context, response.body().getMessage());
                    }
                }
            }

            // Network errors and response conversion failures land here and show the generic
            // web-service error.
            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                // Handle failure
                DialogUtils.showToast(context, context.getString(R.string.ws_error));
            }
        });
    }

    /**
     * Queues an EmergencyAlert call with the position, time and reason text. The context must
     * implement both DriverView and ResultListener, or the casts in the callbacks throw
     * ClassCastException.
     */
    public static void sendEmergencyAlert(final Context context, String routeId, String lat, String lng, String currentDate,
                                          String sessionKey, String reason, String baseUrl) {

        // Prepare the Request object
        LocationRequest2 locationRequest2 = new LocationRequest2();
        locationRequest2.setRouteId(routeId);
        locationRequest2.setLatitude(lat);
        locationRequest2.setLongitude(lng);
        locationRequest2.setTime(currentDate);
        locationRequest2.setSessionKey(sessionKey);
        locationRequest2.setMessage(reason);
        locationRequest2.setDeviceId(AppUtils.getDeviceId(context));
        locationRequest2.setDeviceType("1");
        RequestWrapper<LocationRequest2> requestWrapper = new RequestWrapper<>();
        requestWrapper.setRequest(locationRequest2);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<SimpleResponse> call = apiService.emergencyAlert(requestWrapper);

        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                driverView = (DriverView) context;
                // Any non-null body counts as delivered; the body's success field is not read on
                // this path.
                if(response.body() != null) {
                    driverView.hideProgress();
                    DialogUtils.showToast(context, context.getString(R.string.msg_sent_successfully));
                }else{
                    driverView.hideProgress();
                    DialogUtils.showToast(context, context.getString(R.string.msg_is_not_delivered));
                }
                // onFailure2 runs after every reply, delivered or not, just as it does in
                // onFailure.
                ResultListener resultListener = (ResultListener) context;
                resultListener.onFailure2();
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                ResultListener resultListener = (ResultListener) context;
                resultListener.onFailure2();
                driverView = (DriverView) context;
                driverView.hideProgress();
                DialogUtils.showToast(context, context.getString(R.string.msg_is_not_delivered));
            }
        });
    }

    /**
     * Row positions match studentList indices because names are copied in list order; busStop is
     * saved on submit even when no student was unchecked.
     */
    public static void showAttendanceDialog(final Context context, final List<StudentList> studentList, final String routeId,
                                            final String currentDate, final String sessionKey, final String baseUrl, final BusStop busStop) {
        // Holds the row indices the driver unchecked, in the order they were unchecked; every row
        // starts checked, so this list starts empty.
        final ArrayList<Integer> selectedItems = new ArrayList<>();
         String[] students = new String[studentList.size()];
        boolean[] studentsBool = new boolean[studentList.size()];
        for(int i = 0; i < studentList.size(); i++){
            students[i] = studentList.get(i).getStudentName();
            studentsBool[i] = true;
        }
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
                new android.support.v7.view.ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .setTitle(context.getString(R.string.mark_attendance))
                .setMultiChoiceItems(students, studentsBool, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Track the entries that are unchecked
                        if (!isChecked) {
                            selectedItems.add(which);
                        } else {
                            // Integer.valueOf makes remove() drop the matching value rather than
                            // the element at position which; e.g. with [2, 0], rechecking row 0
                            // leaves [2].
                            selectedItems.remove(Integer.valueOf(which)); // Checked again
                        }
                    }
                })

                // Set the OK button
                .setPositiveButton(context.getString(R.string.submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        RealmManager.getInstance().saveBusStop(busStop);

                        // Only unchecked students are sent, so submitting with every box still
                        // checked makes no request.
                        if(selectedItems != null && selectedItems.size() > 0) {
                            // IDs are joined with commas in unchecking order: unchecking rows 2
                            // then 0 of students with IDs 11, 12 and 13 gives "13,11".
                            String studentId = "";
                            for(int i = 0; i < selectedItems.size(); i++){
                                if(studentId != null && !studentId.equalsIgnoreCase("")){
                                    studentId = studentId+","+studentList.get(selectedItems.get(i)).getStudentId();
                                }else{
                                    studentId = studentList.get(selectedItems.get(i)).getStudentId();
                                }
                                // Each unchecked student is also saved locally before the request
                                // is queued.
                                RealmManager.getInstance().saveStudent(studentList.get(selectedItems.get(i)));
                            }
                            sendAttendance(context, routeId, currentDate, sessionKey, studentId, baseUrl);
                        }
                    }
                })

                // Set the Cancel button
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create();

        // Show the dialog
        alertDialog.show();

        // The dialog closes itself after 60 seconds whether or not the driver answered; onTick is
        // empty because only the end matters.
        CountDownTimer timer = new CountDownTimer(60000, 1000) { // 60000 milliseconds, 1000 milliseconds interval
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Clears the route map's alertSent flag; submit and cancel do not stop the timer,
                // so this still runs a minute after the dialog opened.
                RouteMapActivity.alertSent = false;
                // Dismiss the AlertDialog when 1 minute has passed
                alertDialog.dismiss();
            }
        };

        // Start the CountDownTimer
        timer.start();
    }
}
