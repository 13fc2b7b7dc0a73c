/*
 * Shortcut that returns the shared Realm, creating RealmManager from the activity if it does not
 * exist yet.
 */
package com.niit.qsdriverapp.database;

import android.app.Activity;

import io.realm.Realm;

public class RealmProvider {
    public static Realm getRealm(Activity activity) {
        return RealmManager.getInstance(activity).getRealm();
    }
}
