/*
 * Wraps an AttendanceInfo under the _reqAttendanceInfo key, with a setter only.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceRequest {
    @SerializedName("_reqAttendanceInfo")
    private AttendanceInfo attendanceInfo;

    public void setAttendanceInfo(AttendanceInfo attendanceInfo) {
        this.attendanceInfo = attendanceInfo;
    }
}
