package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one student on the route, as the server's studentList sends it. RealmManager
 * queries studentBusStopId and rollNumber by field name, so those two names must not change;
 * saveStudent always stores active as false.
 */
public class StudentList extends RealmObject {
    @Expose
    @SerializedName("StudentName")
    private String studentName;

    @Expose
    @SerializedName("RollNo")
    private String rollNumber;

    @Expose
    @SerializedName("StudentId")
    @PrimaryKey
    private String studentId;

    @Expose
    @SerializedName("BusStopId")
    private String studentBusStopId;

    @Expose
    @SerializedName("IsActive")
    private boolean active;

    public String getStudentName() {
        return studentName;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getStudentId() {
        return studentId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
