/*
 * Same fields as CommonInfo minus the OTP, nested inside CommonRequest. Every field carries
 * @Expose, so all four survive a Gson instance that drops unexposed fields; unset ones are null
 * and left out by default.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceCommonInfo {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("cnKey")
    @Expose
    private String sessionKey;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


}
