/*
 * Runs the two-step driver login. login asks the server to send an OTP for the mobile number; when
 * the reply carries the OTP, it is written into the OTP field and submitted at once through
 * requestDriverLogin. A successful login stores the driver record through RealmManager and, once
 * saving completes, opens the given intent after a short delay and finishes the activity. The
 * device ID is kept in a static field between the two calls, and every failure path reports to the
 * activity, which must implement ResultListener.
 */
package com.niit.qsdriverapp.network2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.CompletionCallback;
import com.niit.qsdriverapp.callback.ResultListener;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.model.ApiResponse;
import com.niit.qsdriverapp.model.AppCommonRequest;
import com.niit.qsdriverapp.model.CommonInfo;
import com.niit.qsdriverapp.model.CommonRequest;
import com.niit.qsdriverapp.model.DeviceCommonInfo;
import com.niit.qsdriverapp.model.DriverInfo;
import com.niit.qsdriverapp.model.OtpResponse;
import com.niit.qsdriverapp.network.AppConfig;
import com.niit.qsdriverapp.network2.ApiClient.ApiService;
import com.niit.qsdriverapp.utils.AppUtils;
import com.niit.qsdriverapp.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginHelper {

    private static boolean loginInProgress;
    /**
     * Filled by login and read by requestDriverLogin, so login must run before the second request
     * is built.
     */
    private static String deviceId;

    /**
     * Returns true as soon as the OTP request is queued; the real outcome arrives later through
     * the callbacks, toasts and ResultListener. Both requests go to AppConfig.baseUrl, while the
     * baseUrl argument travels in the request as the session key.
     */
    public static boolean login(final String mobileNo, final Activity activity, final Intent intent,
                                final Button btnLogin, final EditText etOtp, final String baseUrl) {
        loginInProgress = false;

        deviceId = AppUtils.getDeviceId(activity);
        // Prepare the Request object
        DeviceCommonInfo info = new DeviceCommonInfo();
        info.setDeviceId(deviceId);
        info.setMobileNo(mobileNo);
        info.setSessionKey(baseUrl);
        info.setDeviceType("1");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setCommonInfo(info);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(AppConfig.baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<ApiResponse<OtpResponse>> call = apiService.sendOtp(commonRequest);

        call.enqueue(new Callback<ApiResponse<OtpResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<OtpResponse>> call, Response<ApiResponse<OtpResponse>> response) {
                if (response.body() != null) {
                    boolean isSuccess = false;
                    if (response.body().getSuccess().equals("1")) {
                        isSuccess = true;
                    }
                    // The OTP comes back in the reply itself, so the field is filled for display
                    // and the second request is sent without waiting for the user; the login
                    // button is hidden meanwhile.
                    if (isSuccess) {
                        // OTP received, fill it in and continue with the login
                        OtpResponse otpResponse = response.body().getResult();
                        btnLogin.setText(activity.getString(R.string.login));
                        btnLogin.setVisibility(View.GONE);
                        etOtp.setVisibility(View.VISIBLE);
                        btnLogin.setEnabled(false);
                        etOtp.setText(otpResponse.getOtp());

                        requestDriverLogin(otpResponse.getOtp(), mobileNo, activity, intent, baseUrl);

                        loginInProgress = true;
                    } else {
                        // A message of "-1" is replaced by the localized server-exception text;
                        // any other message is shown as sent.
                        if(response.body().getMessage().equals("-1")){
                            DialogUtils.showToast(activity, activity.getString(R.string.server_exception));

                            ResultListener resultListener = (ResultListener) activity;
                            resultListener.onFailure2();
                        }else{
                            DialogUtils.showToast(activity, response.body().getMessage());

                            ResultListener resultListener = (ResultListener) activity;
                            resultListener.onFailure2();
                        }
                    }
                    // Runs after both success and error bodies, so the login button disabled in
                    // the success branch is enabled again right away.
                    loginInProgress = false;
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(true);
                    DialogUtils.showToast(activity, activity.getString(R.string.ws_error));

                    ResultListener resultListener = (ResultListener) activity;
                    resultListener.onFailure2();
                }
            }

            // Network or parsing failures leave the button untouched and report through onFailure2
            // and a generic toast.
            @Override
            public void onFailure(Call<ApiResponse<OtpResponse>> call, Throwable t) {
                // Handle failure
                Log.e("", t.toString());
                loginInProgress = false;
                ResultListener resultListener = (ResultListener) activity;
                resultListener.onFailure2();
                DialogUtils.showToast(activity, activity.getString(R.string.ws_error));
            }
        });
        return true;
    }

    /**
     * Waits 400 ms on the calling thread's Looper before starting the intent; the context must be
     * an Activity because it is finished afterwards.
     */
    private static void navigateAfterDelay(final Context context, final Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Proceed with the intent after the delay
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags first replaces any flags the intent carried with CLEAR_TOP, then
                // NEW_TASK is added, so exactly these two are set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        }, 400);
    }

    /**
     * Navigation starts from the RealmManager completion callback, so the next screen opens only
     * after the driver record is saved.
     */
    private static void saveDriverAndProceed(DriverInfo driverInfo, final Activity activity, final Intent intent) {
        RealmManager.getInstance().saveDriverInfo(driverInfo, new CompletionCallback() {
            @Override
            public void onComplete() {
                navigateAfterDelay(activity, intent);
            }
        });
    }

    /**
     * Sends the OTP, the mobile number and the device ID stored by login to InitiateLogin.
     */
    private static void requestDriverLogin(String otp, String mobileNo, final Activity activity, final Intent intent, String baseUrl) {
        // Prepare the Request object
        CommonInfo commonInfo = new CommonInfo();
        commonInfo.setDeviceId(deviceId);
        commonInfo.setMobileNo(mobileNo);
        commonInfo.setOtp(otp);
        commonInfo.setSessionKey(baseUrl);
        commonInfo.setDeviceType("1");
        AppCommonRequest appCommonRequest = new AppCommonRequest();
        appCommonRequest.setAppCommonInfo(commonInfo);

        // Create Retrofit instance
        Retrofit retrofit = ApiClient.buildRetrofit(AppConfig.baseUrl);

        // Create API service
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<ApiResponse<DriverInfo>> call = apiService.initiateLogin(appCommonRequest);

        call.enqueue(new Callback<ApiResponse<DriverInfo>>() {
            @Override
            public void onFailure(Call<ApiResponse<DriverInfo>> call, Throwable t) {
                // Handle failure
                Log.e("", t.toString());
                loginInProgress = false;
                ResultListener resultListener = (ResultListener) activity;
                resultListener.onFailure2();
                DialogUtils.showToast(activity, activity.getString(R.string.ws_error));
            }

            @Override
            public void onResponse(Call<ApiResponse<DriverInfo>> call, Response<ApiResponse<DriverInfo>> response) {
                if (response.body() != null) {
                    boolean isSuccess = false;
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        isSuccess = true;
                    }
                    if (isSuccess) {
                        // Handle successful login
                        DriverInfo driverInfo = response.body().getResult();
                        new AppConfig();
                        // Before saving, the driver's session key is set to AppConfig.schoolPath
                        // and the token to AppConfig.baseUrl, replacing whatever the server
                        // returned in those fields.
                        driverInfo.setSessionKey(AppConfig.schoolPath);
                        driverInfo.setToken(AppConfig.baseUrl);
                        saveDriverAndProceed(driverInfo, activity, intent);
                    } else {
                        if (response.body().getMessage().equals("-1")) {
                            Toast.makeText(activity, activity.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Handle null response
                    Toast.makeText(activity, "Null response", Toast.LENGTH_SHORT).show();
                }
                // onFailure2 runs after every reply here, successful logins included.
                ResultListener resultListener = (ResultListener) activity;
                resultListener.onFailure2();
            }
        });
    }
}
