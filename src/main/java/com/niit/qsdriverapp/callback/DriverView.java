/*
 * View contract for showing and hiding progress and for displaying a text message.
 */
package com.niit.qsdriverapp.callback;

public interface DriverView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

}
