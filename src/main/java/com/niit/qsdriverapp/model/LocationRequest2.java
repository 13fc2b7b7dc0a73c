/*
 * Write-only body for a location message carrying device identity, route, coordinates, time,
 * session key and free text, all as strings. Only deviceType and deviceId carry @Expose, so a Gson
 * instance that drops unexposed fields sends just those two, while a default Gson sends every
 * non-null field under the keys shown.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationRequest2 {

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("RouteId")
    private String routeId;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    /**
     * The time is whatever string the caller formats; no format is imposed here.
     */
    @SerializedName("currentTime")
    private String time;

    @SerializedName("cnKey")
    private String sessionKey;

    @SerializedName("message")
    private String message;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
