/*
 * Gson model of one sync reply carrying stops, settings and students; routeInfoList holds BusStop
 * objects, not RouteInfo. Each list stays null when its key is absent, and RealmManager's bulk
 * saves iterate their list, so callers must check for null first.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncData {

    @SerializedName("routeInfoList")
    private List<BusStop> routeInfoList = null;
    @SerializedName("settingsList")
    private List<Setting> settingsList = null;

    @SerializedName("studentList")
    private List<StudentList> studentList = null;

    public List<BusStop> getRouteInfoList() {
        return routeInfoList;
    }

    public List<Setting> getSettingsList() {
        return settingsList;
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }
}
