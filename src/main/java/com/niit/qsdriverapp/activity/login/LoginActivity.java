/*
 * Hosts the login fragments in content_frame: onCreate shows FirstTimeLoginFragment, and
 * showProgress, called after a valid school address, replaces it with GeneralLoginFragment.
 * onSuccess shows a progress dialog, and onFailure2 dismisses it. Every replacement is pushed on
 * the back stack.
 */
package com.niit.qsdriverapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.callback.ResultListener;

public class LoginActivity extends FragmentActivity implements ResultListener, DriverView {


    private ProgressDialog progressDialog;
    private FragmentTransaction fragmentTransaction;


    @Override
    public void showMessage(String str) {
    }


    /**
     * Each call replaces the current fragment and records the change on the back stack.
     */
    public void loadFragment(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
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
        // Each call builds a new dialog and overwrites the reference, so onFailure2 can only reach
        // the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Needs onSuccess to have run first, because progressDialog is created only there.
     */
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
        // super pops a back-stack entry if one exists, then finish closes the activity anyway, so
        // back never shows the earlier fragment.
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
