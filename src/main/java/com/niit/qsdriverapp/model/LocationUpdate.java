/*
 * Write-only body for a position report in which device identity, route, coordinates and time
 * carry @Expose, while cnKey and AppState do not. With a Gson that drops unexposed fields, the
 * session key and app state are therefore left out; with a default Gson every non-null field is
 * sent.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationUpdate {

    @Expose
    @SerializedName("DeviceType")
    private String deviceType;

    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    @Expose
    @SerializedName("RouteId")
    private String routeId;

    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @Expose
    @SerializedName("Longitude")
    private String longitude;

    @Expose
    @SerializedName("currentTime")
    private String time;

    @SerializedName("cnKey")
    private String sessionKey;

    /**
     * AppState is a free string, and this class defines no allowed values.
     */
    @SerializedName("AppState")
    private String appState;

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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


}
