package com.niit.qsdriverapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.b.ab;
import android.support.v4.b.r;
import android.support.v4.b.s;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.callback.ResultListener;

public class LoginActivity extends s implements ResultListener, DriverView {


    private ProgressDialog progressDialog;
    private ab fragmentTransaction;


    @Override
    public void showMessage(String str) {
    }


    public void loadFragment(r fragment) {
        fragmentTransaction = e().a();
        fragmentTransaction.a(R.id.content_frame, fragment);
        fragmentTransaction.a((String) null);
        fragmentTransaction.a();
    }


    @Override
    public void showProgress() {
        loadFragment(new GeneralLoginFragment());
    }

    @Override
    public void hideProgress() {
    }


    @Override
    public void onSuccess() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onFailure2() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * on Back Press listener, pressing back finishes this activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_frame);
        loadFragment(new FirstTimeLoginFragment());
    }
}
