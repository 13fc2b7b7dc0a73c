/*
 * Driver record parsed from server JSON and stored in Realm without a primary key, so it can only
 * be inserted, never upserted. It holds a route list, school details, and coordinates and times as
 * strings, plus a token and a sessionKey that have no @SerializedName. RealmManager.getDriverToken
 * and getDriverSessionKey read those two back from the first stored row. otp, apiRunningTime,
 * latitude and longitude have only Realm accessors and no named getter.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.DriverInfoRealmProxyInterface;

/**
 * Realm model of the driver. Named getters and setters go through the Realm accessors, not the
 * fields, so each pair must keep pointing at the same field.
 */
public class DriverInfo extends RealmObject implements DriverInfoRealmProxyInterface {

    @SerializedName("driverName")
    private String driverName;

    /**
     * Gson reads a byte[] from a JSON array of numbers, not from a base64 string, so an image sent
     * in any other form fails to parse.
     */
    @SerializedName("schoolImage")
    private byte[] schoolImage;

    /**
     * Copying the driver into Realm also inserts each RouteInfo here, and since RouteInfo has no
     * primary key, every save adds new route rows.
     */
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
        return realmGet$token();
    }

    /**
     * On a managed driver this must run inside a write transaction; on an unmanaged one it only
     * sets the field, which copyToRealm then stores.
     */
    public void setToken(String token) {
        realmSet$token(token);
    }

    @Override
    public void realmSet$schoolImage(byte[] schoolImage) {
        this.schoolImage = schoolImage;
    }

    public String getSessionKey() {
        return realmGet$sessionKey();
    }

    public void setSessionKey(String sessionKey) {
        realmSet$sessionKey(sessionKey);
    }

    public RealmList<RouteInfo> getRoutes() {
        return realmGet$routes();
    }

    @Override
    public void realmSet$otp(String otp) {
        this.otp = otp;
    }

    public String getDriverName() {
        return realmGet$driverName();
    }

    @Override
    public void realmSet$apiRunningTime(String apiRunningTime) {
        this.apiRunningTime = apiRunningTime;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    public byte[] getSchoolImage() {
        return realmGet$schoolImage();
    }

    @Override
    public byte[] realmGet$schoolImage() {
        return schoolImage;
    }

    public String getSchoolName() {
        return realmGet$schoolName();
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    @Override
    public void realmSet$driverName(String driverName) {
        this.driverName = driverName;
    }

    @Override
    public String realmGet$otp() {
        return otp;
    }

    @Override
    public void realmSet$schoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public String realmGet$apiRunningTime() {
        return apiRunningTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$sessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String realmGet$driverName() {
        return driverName;
    }

    /**
     * Returns the raw RealmList type, and getRoutes relies on an unchecked conversion to
     * RealmList<RouteInfo>.
     */
    @Override
    public RealmList realmGet$routes() {
        return routes;
    }

    @Override
    public String realmGet$schoolName() {
        return schoolName;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$sessionKey() {
        return sessionKey;
    }
}
