/*
 * Write-only body of one attendance record, filled through setters and serialized by Gson under
 * the keys shown. Every value, the time included, is sent as a string, and fields left unset are
 * null and omitted by Gson's default.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceInfo {
    @SerializedName("DeviceType")
    private String deviceType;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("RouteId")
    private String routeId;

    @SerializedName("StudentId")
    private String studentId;

    @SerializedName("currentTime")
    private String time;

    /**
     * The session key goes out under cnKey, the same key the common and location bodies use.
     */
    @SerializedName("cnKey")
    private String sessionKey;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
