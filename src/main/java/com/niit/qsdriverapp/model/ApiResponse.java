/*
 * Generic Gson envelope of a server reply. isSuccess is kept as text, so callers compare strings,
 * and result takes whatever type the caller declares for T; missing keys leave fields null.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("isSuccess")
    private String success;

    @SerializedName("Message")
    private String message;

    @SerializedName("result")
    private T result;

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }
}
