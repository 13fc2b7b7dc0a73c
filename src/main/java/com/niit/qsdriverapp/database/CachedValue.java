/*
 * Realm model wrapping a single string that is reached only through the Realm accessors below,
 * with no named getter, setter or primary key.
 */
package com.niit.qsdriverapp.database;

import io.realm.RealmObject;
import io.realm.CachedValueRealmProxyInterface;

/**
 * Realm model holding one string.
 */
public class CachedValue extends RealmObject implements CachedValueRealmProxyInterface {
    private String value;
    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$value() {
        return value;
    }
}
