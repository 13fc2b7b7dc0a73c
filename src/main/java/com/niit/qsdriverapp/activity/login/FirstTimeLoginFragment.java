/*
 * Reads a school address, user name and password on the first login screen, then checks the school
 * address against its server before moving on. On a login click, the address must parse to a URI
 * with at least one path segment. Its scheme and authority become the shared AppConfig base URL,
 * and its first segment becomes the school path. A GET to base URL plus school path that returns
 * 200 calls the host's DriverView.showProgress. Any other outcome re-enables the button. onAttach
 * must run before any click, since it creates the progress dialog, and onCreateView wires the
 * fields, the listener and the network checker.
 */
package com.niit.qsdriverapp.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.network.AppConfig;
import com.niit.qsdriverapp.network.NetworkChecker;
import com.niit.qsdriverapp.network2.ApiClient;
import com.niit.qsdriverapp.utils.AppUtils;
import com.niit.qsdriverapp.utils.DialogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstTimeLoginFragment extends Fragment {

    DriverView loginListener;
    RealmManager session;
    String username, unsanitizedUsername, password, schoolUrl;
    ProgressDialog progressDialog;
    EditText userNameField, passwordField, schoolAddressField;
    Button loginButton;
    TextView versionText;

    /*
      NetworkChecker checks if the network is available or not
     */
    NetworkChecker networkChecker;

    public static String extractSchool(Uri params) {
        params.getHost();
        if (params.getPathSegments().size() > 0)
            return params.getPathSegments().get(0);
        else
            return "Invalid";

    }

    /**
     * Handles the login button; every early exit dismisses the dialog and re-enables the button,
     * while a 200 response leaves the button disabled.
     */
    public class LoginClickListener implements View.OnClickListener {

        public LoginClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Shown before any validation, so each branch below that stops the login must dismiss
            // it again.
            progressDialog.show();

            //get userName
            username = userNameField.getText().toString();
            // Spaces go before unsanitizedUsername is captured, so that copy keeps slashes, dashes
            // and hashes but no spaces; e.g. "a b/c" is kept as "ab/c" and becomes "abfslashc" in
            // username.
            username = username.replace(" ", "");
            unsanitizedUsername = username;
            username = username.replace("/", "fslash");
            username = username.replace("\\", "bslash");
            username = username.replace("-", "middash");
            username = username.replace("#", "hashhash");
            //get password
            password = passwordField.getText().toString();
            // Same substitutions as the user name, but no unsanitized copy of the password is
            // kept.
            password = password.replace(" ", "");
            password = password.replace("/", "fslash");
            password = password.replace("\\", "bslash");
            password = password.replace("-", "middash");
            password = password.replace("#", "hashhash");

            //get school address
            schoolUrl = schoolAddressField.getText().toString();
            // Stripping spaces lets an address typed as "host.example / abc" parse as
            // "host.example/abc".
            schoolUrl = schoolUrl.replace(" ", "");
            //check for empty url
            Uri uri;
            // Disabled until the check below ends, so a second tap cannot start another request;
            // each failure path enables it again.
            loginButton.setEnabled(false);
            if (schoolUrl.equals("")) {
                Toast.makeText(getActivity(), "Please enter the URL", Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
                if (progressDialog != null)
                    progressDialog.dismiss();
            } else if (extractSchool(Uri.parse(schoolUrl.contains("://") ? schoolUrl : "https://" + schoolUrl)).equals("Invalid")) {
                Toast.makeText(getActivity(), "Please enter the correct URL", Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
                if (progressDialog != null)
                    progressDialog.dismiss();
            } else {

                if (!(schoolUrl.contains("http://") || schoolUrl.contains("https://"))) {
                    schoolUrl = "https://" + schoolUrl;
                }

                uri = Uri.parse(schoolUrl);

                //Extracting school part from school url
                String schoolPath = extractSchool(uri);


                if (schoolUrl.contains("stage.portal.example")) {
                    AppConfig.setBaseUrl("https://" + uri.getEncodedAuthority() + "/");
                } else if (schoolUrl.contains("live.portal.example")) {
                    AppConfig.setBaseUrl("https://" + uri.getEncodedAuthority() + "/");
                } else if (schoolUrl.contains("http://")) {
                    AppConfig.setBaseUrl("http://" + uri.getEncodedAuthority() + "/");
                } else if (schoolUrl.contains("https://")) {
                    AppConfig.setBaseUrl("https://" + uri.getEncodedAuthority() + "/");
                }

                // These statics are shared across the app; GeneralLoginFragment later passes
                // AppConfig.schoolPath to LoginHelper.login.
                AppConfig.setSchoolPath(schoolPath);

                // When offline, no request is made: a toast is shown, the button is re-enabled and
                // the dialog is dismissed.
                if (networkChecker.isNetworkAvailable(getActivity())) {
                    ApiClient.buildRetrofit(AppConfig.baseUrl)
                            .create(ApiClient.ApiService.class)
                            .fetchUrl(AppConfig.baseUrl + AppConfig.schoolPath)
                            .enqueue(new Callback<ResponseBody>() {
                                // Runs on a transport or conversion failure; String.valueOf keeps
                                // the log call working when the message is null.
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    AppUtils.hideKeyboard(getActivity());
                                    loginButton.setEnabled(true);
                                    Toast.makeText(getActivity(), R.string.server_exception, Toast.LENGTH_SHORT).show();
                                    Log.e("URL_RESPONSE", String.valueOf(t.getMessage()));
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                    // Only an exact 200 counts as a valid school; in
                                    // LoginActivity, showProgress swaps in GeneralLoginFragment
                                    // for the mobile-number step.
                                    if (response != null) {
                                        if (response.code() == 200)
                                            loginListener.showProgress();
                                        else {
                                            loginButton.setEnabled(true);
                                            Toast.makeText(getActivity(), "Please enter the correct Url", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    AppUtils.hideKeyboard(getActivity());
                                }
                            });
                } else {
                    DialogUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
                    loginButton.setEnabled(true);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session = RealmManager.getInstance();
        View v = inflater.inflate(R.layout.first_time_login, container, false);
        schoolAddressField = (EditText) v.findViewById(R.id.schoolAdd);
        //set school address for locally stored school
        if (session.hasDriverInfo()) {
            schoolAddressField.setText(session.getDriverToken() + "/" + session.getDriverSessionKey());
        }
        userNameField = (EditText) v.findViewById(R.id.userName);
        passwordField = (EditText) v.findViewById(R.id.password);
        loginButton = (Button) v.findViewById(R.id.login);
        versionText = (TextView) v.findViewById(R.id.tv_version);
        //get app version name from manifest
        String version;
        // If the package lookup fails, the stack trace is printed and the version label keeps its
        // layout text.
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionText.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        loginButton.setOnClickListener(new LoginClickListener());

        // The click handler relies on this field, so it must be set before the first click.
        networkChecker = new NetworkChecker(getActivity());

        return v;
    }

    /**
     * Throws ClassCastException if the host does not implement DriverView; the dialog is created
     * here, once per attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginListener = (DriverView) context;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

    }
}
