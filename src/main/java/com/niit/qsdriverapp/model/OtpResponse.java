/*
 * Gson model that reads a single OTP string from a reply; it stays null when the key is absent.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @Expose
    @SerializedName("OTP")
    private String otp;

    public String getOtp() {
        return otp;
    }

}
