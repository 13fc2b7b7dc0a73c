/*
 * Reports trip state to the driver service. sendStartStop posts a start or stop event. On a
 * successful start, the returned sync data is stored in three chained RealmManager saves
 * (students, then settings, then bus stops), each started from the previous save's completion
 * callback; only then is the view told the app state. sendRunningStatus posts position updates and
 * ignores their outcome apart from logging failures. The static driverView and lastAppState fields
 * carry the view and state from the reply callback to the end of that chain.
 */
package com.niit.qsdriverapp.network2;

import android.content.Context;
import android.util.Log;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.CompletionCallback;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.callback.ResultListener;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.ApiResponse;
import com.niit.qsdriverapp.model.LocationUpdate;
import com.niit.qsdriverapp.model.RequestWrapper;
import com.niit.qsdriverapp.model.SimpleResponse;
import com.niit.qsdriverapp.model.SyncData;
import com.niit.qsdriverapp.network2.ApiClient.ApiService;
import com.niit.qsdriverapp.utils.AppUtils;
import com.niit.qsdriverapp.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TripHelper {

    /**
     * Taken from the context when a start/stop reply arrives, so the context must implement
     * DriverView as well as ResultListener.
     */
    public static DriverView driverView;
    /**
     * Holds the app state of the latest start/stop reply; if a second reply arrives before a save
     * chain ends, that chain reports the newer state.
     */
    private static String lastAppState;

    /**
     * appState "0" is a stop, and success just tells the view "0"; any other value is a start
     * whose reply carries the students, settings and bus stops to store.
     */
    public static void sendStartStop(final Context context, String latitude, String longitude, String currentDate,
                                     String appState, String sessionKey, String routeId, String baseUrl) {

        // Prepare the Request object
        LocationUpdate locationUpdate = new LocationUpdate();
        locationUpdate.setLatitude(latitude);
        locationUpdate.setLongitude(longitude);
        locationUpdate.setTime(currentDate);
        locationUpdate.setRouteId(routeId);
        locationUpdate.setSessionKey(sessionKey);
        locationUpdate.setAppState(appState);
        locationUpdate.setDeviceId(AppUtils.getDeviceId(context));
        locationUpdate.setDeviceType("1");
        RequestWrapper<LocationUpdate> requestWrapper = new RequestWrapper<>();
        requestWrapper.setRequest(locationUpdate);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<ApiResponse<SyncData>> call = apiService.startStop(requestWrapper);

        call.enqueue(new Callback<ApiResponse<SyncData>>() {
            @Override
            public void onResponse(Call<ApiResponse<SyncData>> call, Response<ApiResponse<SyncData>> response) {
                driverView = (DriverView) context;
                lastAppState = appState;
                if (response.body() != null) {
                    boolean isSuccess = false;
                    if (response.body().getSuccess().equals("1")) {
                        isSuccess = true;
                    }
                    if (isSuccess) {
                        if(appState.equals("0")){
                            driverView.showMessage("0");
                        }else {
                            // Store the synced data before notifying the view
                            final SyncData syncData = response.body().getResult();
                            // Each save starts the next from its completion callback; e.g. with
                            // appState "1", students are saved, then settings in
                            // handleStartResult, then bus stops in handleStopResult, which finally
                            // calls showMessage("1").
                            RealmManager.getInstance().saveStudents(syncData.getStudentList(), new CompletionCallback() {
                                @Override
                                public void onComplete() {
                                    handleStartResult(syncData);
                                }
                            });
                        }
                    } else {
                        // A message of "-1" (any case) becomes the localized server-exception
                        // text; other messages are shown as sent.
                        if(response.body().getMessage().equalsIgnoreCase("-1")){
                            DialogUtils.showToast(context, context.getString(R.string.server_exception));
                        }else {
                            DialogUtils.showToast(context, response.body().getMessage());
                        }
                    }
                } else {
                    DialogUtils.showToast(context, context.getString(R.string.ws_error));
                }
                ResultListener resultListener = (ResultListener) context;
                resultListener.onFailure2();
            }

            @Override
            public void onFailure(Call<ApiResponse<SyncData>> call, Throwable t) {
                // Handle failure
                Log.e("", t.toString());
                ResultListener resultListener = (ResultListener) context;
                resultListener.onFailure2();
                DialogUtils.showToast(context, context.getString(R.string.ws_error));
            }
        });
    }

    /**
     * Builds the same request shape as sendStartStop but posts it to RunningAPI; sessionKey and
     * appState come in the opposite parameter order to sendStartStop.
     */
    public static void sendRunningStatus(final Context context, String latitude, String longitude, String currentDate,
                                         String sessionKey, String appState, String routeId, String baseUrl) {

        // Prepare the Request object
        LocationUpdate locationUpdate = new LocationUpdate();
        locationUpdate.setLatitude(latitude);
        locationUpdate.setLongitude(longitude);
        locationUpdate.setTime(currentDate);
        locationUpdate.setRouteId(routeId);
        locationUpdate.setSessionKey(sessionKey);
        locationUpdate.setAppState(appState);
        locationUpdate.setDeviceId(AppUtils.getDeviceId(context));
        locationUpdate.setDeviceType("1");
        RequestWrapper<LocationUpdate> requestWrapper = new RequestWrapper<>();
        requestWrapper.setRequest(locationUpdate);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<ApiResponse<SimpleResponse>> call = apiService.runningApi(requestWrapper);

        call.enqueue(new Callback<ApiResponse<SimpleResponse>>() {
            // Failures are only logged, with no toast or listener call, so a lost update is silent
            // to the driver.
            @Override
            public void onFailure(Call<ApiResponse<SimpleResponse>> call, Throwable t) {
                // Handle failure
                Log.e("", t.toString());
            }

            @Override
            public void onResponse(Call<ApiResponse<SimpleResponse>> call, Response<ApiResponse<SimpleResponse>> response) {
                if (response.body() != null) {
                    boolean isSuccess = false;
                    if (response.body().getSuccess().equals("1")) {
                        isSuccess = true;
                    }
                    if (isSuccess) {
                        SimpleResponse simpleResponse = response.body().getResult();
                    }
                }
            }
        });
    }

    /**
     * Second link of the chain: stores the settings list, then hands off to handleStopResult.
     */
    private static void handleStartResult(final SyncData syncData) {
        RealmManager.getInstance().saveSettings(syncData.getSettingsList(), new CompletionCallback() {
            @Override
            public void onComplete() {
                handleStopResult(syncData);
            }
        });
    }

    /**
     * Last link: stores the route's bus stops, then shows lastAppState through the static
     * driverView, both set when the reply arrived.
     */
    private static void handleStopResult(SyncData syncData) {
        RealmManager.getInstance().saveBusStops(syncData.getRouteInfoList(), new CompletionCallback() {
            @Override
            public void onComplete() {
                driverView.showMessage(lastAppState);
            }
        });
    }
}
