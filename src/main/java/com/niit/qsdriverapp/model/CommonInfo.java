/*
 * Write-only request body with the mobile number, session key, OTP value and device identity,
 * serialized by Gson under the keys shown. AppCommonRequest nests it; unset fields are null and
 * left out by Gson's default.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

public class CommonInfo {
    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("cnKey")
    private String sessionKey;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceType")
    private String deviceType;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


}
