package com.niit.qsdriverapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.niit.qsdriverapp.R;

public class GeneralLoginFragment_ViewBinding<T extends GeneralLoginFragment> implements Unbinder {
    protected T target;

    private View sendOtpView;

    public GeneralLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = b_2.a(source, R.id.btn_send_otp, "field 'btnSendOTP' and method 'click'");
        target.btnSendOTP = b_2.b(view, R.id.btn_send_otp, "field 'btnSendOTP'", Button.class);
        sendOtpView = view;
        sendOtpView.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.click();
            }
        });
        target.et_mobile = b_2.a(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_OTP = b_2.a(source, R.id.et_OTP, "field 'et_OTP'", EditText.class);
    }
}
