package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ae;

/**
 * Realm model of one server setting. isAttendanceRequired returns a String, not a boolean. c()
 * reads key but c(String) writes attendanceRequired; d() reads value but d(String) writes
 * apiRunningTime.
 */
public class Setting extends RealmObject implements ae {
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
        return e();
    }

    public String getApiRunningTime() {
        return f();
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public void b(String value) {
        this.value = value;
    }

    @Override
    public String c() {
        return key;
    }

    @Override
    public void c(String attendanceRequired) {
        this.attendanceRequired = attendanceRequired;
    }

    @Override
    public String d() {
        return value;
    }

    @Override
    public void d(String apiRunningTime) {
        this.apiRunningTime = apiRunningTime;
    }

    @Override
    public String e() {
        return attendanceRequired;
    }

    @Override
    public String f() {
        return apiRunningTime;
    }


}
