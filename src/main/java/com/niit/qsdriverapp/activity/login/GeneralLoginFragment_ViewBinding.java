/*
 * Fills GeneralLoginFragment's view fields from an inflated layout and routes send-button clicks
 * to its click method; unbind reverses every assignment. ButterKnife.bind in onCreateView creates
 * it.
 */
package com.niit.qsdriverapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.niit.qsdriverapp.R;

public class GeneralLoginFragment_ViewBinding<T extends GeneralLoginFragment> implements Unbinder {
    protected T target;

    private View sendOtpView;

    public GeneralLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_send_otp, "field 'btnSendOTP' and method 'click'");
        target.btnSendOTP = Utils.castView(view, R.id.btn_send_otp, "field 'btnSendOTP'", Button.class);
        sendOtpView = view;
        // ButterKnife's debouncing listener drops a click that comes right after another one, so a
        // double tap calls click only once.
        sendOtpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_OTP = Utils.findRequiredViewAsType(source, R.id.et_OTP, "field 'et_OTP'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is allowed once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSendOTP = null;
        target.et_mobile = null;
        target.et_OTP = null;

        // Clearing the listener releases its hold on the fragment.
        sendOtpView.setOnClickListener(null);
        sendOtpView = null;

        this.target = null;
    }
}
