/*
 * Generic body that puts any request object under _reqCommonInfo, the same key CommonRequest uses.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestWrapper<T> {
    @Expose
    @SerializedName("_reqCommonInfo")
    private T request;

    public void setRequest(T request) {
        this.request = request;
    }
}
