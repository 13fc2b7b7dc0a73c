/*
 * Asks for the driver's mobile number after the school check and starts the OTP request. Views are
 * bound through ButterKnife in onCreateView, and app permissions are requested once the view
 * exists. A click acts only while the button reads send_OTP. It then validates the number, checks
 * the network, disables the button, fires the host's ResultListener.onSuccess (a progress dialog
 * in LoginActivity) and hands the number, a RouteMapActivity intent, the button, the OTP field and
 * AppConfig.schoolPath to LoginHelper.login.
 */
package com.niit.qsdriverapp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;
import com.niit.qsdriverapp.callback.ResultListener;
import com.niit.qsdriverapp.network.AppConfig;
import com.niit.qsdriverapp.network.NetworkChecker;
import com.niit.qsdriverapp.network2.LoginHelper;
import com.niit.qsdriverapp.utils.DialogUtils;
import com.niit.qsdriverapp.utils.PermissionHelper;

public class GeneralLoginFragment extends Fragment {

    @BindView(R.id.btn_send_otp) Button btnSendOTP;
    @BindView(R.id.et_mobile) EditText et_mobile;
    @BindView(R.id.et_OTP) EditText et_OTP;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PermissionHelper.requestAppPermissions(getActivity());
    }

    /**
     * Checks the trimmed text: empty sets error_Mobile, and any length other than 10 sets
     * error_correct_Mobile. Only the ends are trimmed, so " 9876543210 " passes, "98765 4321" (10
     * characters) passes, and "12345" fails.
     */
    public boolean validateMobile() {
        if ((et_mobile.getText().toString().trim().isEmpty())) {
            et_mobile.setError(getString(R.string.error_Mobile));
            return false;
        }
        if (!(et_mobile.getText().toString().trim().isEmpty())) {
            if (et_mobile.getText().toString().trim().length() != 10) {
                et_mobile.setError(getString(R.string.error_correct_Mobile));
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btn_send_otp) public void click() {
        AppConfig appConfig = new AppConfig();
        Intent intent;
        // With any other button text, the click does nothing here.
        if (btnSendOTP.getText().toString().equals(getString(R.string.send_OTP))) {
            if (validateMobile()) {
                NetworkChecker ck = new NetworkChecker(getActivity());
                if (ck.isNetworkAvailable(getActivity())) {
                    // Stays disabled here; this method never re-enables it.
                    btnSendOTP.setEnabled(false);

                    // The intent is not started here but passed to LoginHelper.login; the next
                    // cast throws if the host does not implement ResultListener.
                    intent = new Intent(getActivity(), RouteMapActivity.class);

                    //Fire method --> onSuccess()
                    ((ResultListener) getActivity()).onSuccess();

                    // Requesting OTP from server.
                    LoginHelper.login(et_mobile.getText().toString(), getActivity(), intent, btnSendOTP, et_OTP, AppConfig.schoolPath);
                } else
                    DialogUtils.showToast(getActivity(), getString(R.string.no_internet_connection));
            }
        }
    }
}
