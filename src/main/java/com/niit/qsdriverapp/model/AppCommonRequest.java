/*
 * Request body that nests a CommonInfo under the _appCommonInfo key; it is write-only, with no
 * getter.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

public class AppCommonRequest {

    @SerializedName("_appCommonInfo")
    private CommonInfo appCommonInfo;

    public void setAppCommonInfo(CommonInfo appCommonInfo) {
        this.appCommonInfo = appCommonInfo;
    }
}
