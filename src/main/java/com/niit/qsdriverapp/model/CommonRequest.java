/*
 * Wraps a DeviceCommonInfo under _reqCommonInfo; @Expose keeps the field when Gson is set to drop
 * unexposed ones.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequest {
    @SerializedName("_reqCommonInfo")
    @Expose
    private DeviceCommonInfo commonInfo;

    public void setCommonInfo(DeviceCommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }
}
