/*
 * Listener with one success method and one failure method, neither taking arguments.
 */
package com.niit.qsdriverapp.callback;

public interface ResultListener {
    public void onSuccess();
    public void onFailure2();
}
