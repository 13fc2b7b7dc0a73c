package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.ac;

/**
 * Realm model of a stop on a route. Every field except pickDropActive comes from the server;
 * RealmManager.saveBusStop always stores pickDropActive as true. routeId has no named getter, so
 * k() reads it.
 */
public class BusStop extends RealmObject implements ac {
    @Expose
    @SerializedName("BusStopId")
    @PrimaryKey
    private String busStopId;

    @Expose
    @SerializedName("BusStopName")
    private String busStopName;

    @Expose
    @SerializedName("Latitude")
    private String latitude;

    @Expose
    @SerializedName("Longitude")
    private String longitude;

    @Expose
    @SerializedName("RouteId")
    private String routeId;

    @Expose
    @SerializedName("IsRoutePickDrop")
    private boolean isRoutePickDrop;

    private boolean pickDropActive;

    public void setPickDropActive(boolean pickDropActive) {
        c(pickDropActive);
    }

    public boolean isRoutePickDrop() {
        return l();
    }

    public boolean isPickDropActive() {
        return m();
    }

    @Override
    public boolean l() {
        return isRoutePickDrop;
    }

    /**
     * b(boolean) writes isRoutePickDrop, while b(String) writes busStopName.
     */
    @Override
    public void b(boolean routePickDrop) {
        isRoutePickDrop = routePickDrop;
    }

    @Override
    public boolean m() {
        return pickDropActive;
    }

    /**
     * c(boolean) writes pickDropActive, while c(String) writes latitude; the argument type decides
     * which field changes.
     */
    @Override
    public void c(boolean pickDropActive) {
        this.pickDropActive = pickDropActive;
    }

    public String getBusStopId() {
        return g();
    }

    @Override
    public void a(String busStopId) {
        this.busStopId = busStopId;
    }

    public String getBusStopName() {
        return h();
    }

    @Override
    public void b(String busStopName) {
        this.busStopName = busStopName;
    }

    public String getLatitude() {
        return i();
    }

    @Override
    public void c(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return j();
    }

    @Override
    public void d(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void e(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public String g() {
        return busStopId;
    }

    @Override
    public String h() {
        return busStopName;
    }

    @Override
    public String i() {
        return latitude;
    }

    @Override
    public String j() {
        return longitude;
    }

    @Override
    public String k() {
        return routeId;
    }

}
