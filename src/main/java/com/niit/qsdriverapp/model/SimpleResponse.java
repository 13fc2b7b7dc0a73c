/*
 * Gson reply with a success flag kept as text and a message, like ApiResponse but without a
 * result.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResponse {

    @Expose
    @SerializedName("isSuccess")
    private String success;

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }
}
