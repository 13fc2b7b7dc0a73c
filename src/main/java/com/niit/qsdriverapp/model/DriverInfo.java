package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.k;

/**
 * Realm model of the driver. Named getters and setters go through the one-letter accessors, not
 * the fields, so each pair must keep pointing at the same field.
 */
public class DriverInfo extends RealmObject implements k {

    @SerializedName("driverName")
    private String driverName;

    /**
     * Default Gson fills a byte array from a JSON array of numbers, not from a base64 string.
     */
    @SerializedName("schoolImage")
    private byte[] schoolImage;

    @SerializedName("lstRouteInfo")
    private RealmList<RouteInfo> routes;

    @SerializedName("schoolName")
    private String schoolName;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("APIRunningTime")
    private String apiRunningTime;

    private String token;
    private String sessionKey;

    public String getToken() {
        return q();
    }

    public void setToken(String token) {
        j(token);
    }

    @Override
    public void a(byte[] schoolImage) {
        this.schoolImage = schoolImage;
    }

    public String getSessionKey() {
        return r();
    }

    public void setSessionKey(String sessionKey) {
        k(sessionKey);
    }

    public RealmList<RouteInfo> getRoutes() {
        return n();
    }

    @Override
    public void c(String otp) {
        this.otp = otp;
    }

    public String getDriverName() {
        return l();
    }

    @Override
    public void d(String apiRunningTime) {
        this.apiRunningTime = apiRunningTime;
    }

    @Override
    public void e(String latitude) {
        this.latitude = latitude;
    }

    public byte[] getSchoolImage() {
        return m();
    }

    @Override
    public byte[] m() {
        return schoolImage;
    }

    public String getSchoolName() {
        return o();
    }

    @Override
    public void f(String longitude) {
        this.longitude = longitude;
    }

    public String getStartTime() {
        return p();
    }

    @Override
    public void g(String driverName) {
        this.driverName = driverName;
    }

    /**
     * h() reads otp, but h(String) writes schoolName.
     */
    @Override
    public String h() {
        return otp;
    }

    @Override
    public void h(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * i() reads apiRunningTime, but i(String) writes startTime.
     */
    @Override
    public String i() {
        return apiRunningTime;
    }

    @Override
    public void i(String startTime) {
        this.startTime = startTime;
    }

    /**
     * j() reads latitude, but j(String) writes token.
     */
    @Override
    public String j() {
        return latitude;
    }

    @Override
    public void j(String token) {
        this.token = token;
    }

    /**
     * k() reads longitude, but k(String) writes sessionKey.
     */
    @Override
    public String k() {
        return longitude;
    }

    @Override
    public void k(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String l() {
        return driverName;
    }

    @Override
    public RealmList n() {
        return routes;
    }

    @Override
    public String o() {
        return schoolName;
    }

    @Override
    public String p() {
        return startTime;
    }

    @Override
    public String q() {
        return token;
    }

    @Override
    public String r() {
        return sessionKey;
    }
}
