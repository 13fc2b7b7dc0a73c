/*
 * Single no-argument callback; RealmManager's asynchronous saves call it after a successful
 * commit.
 */
package com.niit.qsdriverapp.callback;

public interface CompletionCallback {
    void onComplete();
}
