/*
 * Key-value setting from the server, stored in Realm with Key as primary key, so
 * RealmManager.saveSettings replaces a stored setting that has the same Key. Besides key and value
 * it carries IsAttendanceRequired and APIRunningTime as raw text; callers compare that text
 * themselves, since nothing here converts it to a boolean or a time.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SettingRealmProxyInterface;

/**
 * Realm model of one server setting. isAttendanceRequired returns a String, not a boolean.
 */
public class Setting extends RealmObject implements SettingRealmProxyInterface {
    /**
     * Primary key reached only through realmGet$key; value likewise has no named getter and is
     * read through realmGet$value.
     */
    @Expose
    @SerializedName("Key")
    @PrimaryKey
    private String key;

    @Expose
    @SerializedName("Value")
    private String value;

    @Expose
    @SerializedName("IsAttendanceRequired")
    private String attendanceRequired;

    @Expose
    @SerializedName("APIRunningTime")
    private String apiRunningTime;

    public String isAttendanceRequired() {
        return realmGet$attendanceRequired();
    }

    public String getApiRunningTime() {
        return realmGet$apiRunningTime();
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$attendanceRequired(String attendanceRequired) {
        this.attendanceRequired = attendanceRequired;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$apiRunningTime(String apiRunningTime) {
        this.apiRunningTime = apiRunningTime;
    }

    @Override
    public String realmGet$attendanceRequired() {
        return attendanceRequired;
    }

    @Override
    public String realmGet$apiRunningTime() {
        return apiRunningTime;
    }


}
