/*
 * Stop on a route, parsed from server JSON by Gson and stored in Realm keyed by busStopId. Each
 * named accessor goes through the matching realmGet$ or realmSet$, which a managed Realm proxy
 * overrides to reach the database, so rewiring one of those pairs changes what the app reads.
 * Coordinates stay as the strings received.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.BusStopRealmProxyInterface;

/**
 * Realm model of a stop on a route. Every field except pickDropActive comes from the server;
 * RealmManager.saveBusStop always stores pickDropActive as true. routeId has no named getter, so
 * realmGet$routeId() reads it.
 */
public class BusStop extends RealmObject implements BusStopRealmProxyInterface {
    /**
     * Primary key; upserts match on it, so two stops with the same id collapse into one row.
     */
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

    /**
     * Server flag read by isRoutePickDrop(); nothing in this code links it to pickDropActive,
     * which the app sets itself.
     */
    @Expose
    @SerializedName("IsRoutePickDrop")
    private boolean isRoutePickDrop;

    private boolean pickDropActive;

    /**
     * On a managed stop this must run inside a write transaction; on an unmanaged copy it only
     * sets the field.
     */
    public void setPickDropActive(boolean pickDropActive) {
        realmSet$pickDropActive(pickDropActive);
    }

    public boolean isRoutePickDrop() {
        return realmGet$isRoutePickDrop();
    }

    public boolean isPickDropActive() {
        return realmGet$pickDropActive();
    }

    @Override
    public boolean realmGet$isRoutePickDrop() {
        return isRoutePickDrop;
    }

    @Override
    public void realmSet$isRoutePickDrop(boolean routePickDrop) {
        isRoutePickDrop = routePickDrop;
    }

    @Override
    public boolean realmGet$pickDropActive() {
        return pickDropActive;
    }

    @Override
    public void realmSet$pickDropActive(boolean pickDropActive) {
        this.pickDropActive = pickDropActive;
    }

    public String getBusStopId() {
        return realmGet$busStopId();
    }

    @Override
    public void realmSet$busStopId(String busStopId) {
        this.busStopId = busStopId;
    }

    public String getBusStopName() {
        return realmGet$busStopName();
    }

    @Override
    public void realmSet$busStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$routeId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public String realmGet$busStopId() {
        return busStopId;
    }

    @Override
    public String realmGet$busStopName() {
        return busStopName;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$routeId() {
        return routeId;
    }

}
