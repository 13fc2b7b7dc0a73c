package com.niit.qsdriverapp.database;

import io.realm.RealmObject;
import io.realm.aa;

/**
 * Realm model holding one string; a(String) writes it and a() reads it.
 */
public class CachedValue extends RealmObject implements aa {
    private String value;
    @Override
    public void a(String value) {
        this.value = value;
    }

    @Override
    public String a() {
        return value;
    }
}
