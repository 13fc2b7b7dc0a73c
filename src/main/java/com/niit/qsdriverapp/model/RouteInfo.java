/*
 * Route entry parsed from the lstRouteInfo list of the driver JSON and stored inside
 * DriverInfo.routes. It has no primary key, so every copy of a driver into Realm inserts fresh
 * route rows. Pick and drop times stay as the server's strings, and the getters return them
 * unparsed.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.RouteInfoRealmProxyInterface;

/**
 * Realm model of one route. The named getters delegate to the Realm accessors.
 */
public class RouteInfo extends RealmObject implements RouteInfoRealmProxyInterface {
    @SerializedName("routeName")
    private String routeName;

    @SerializedName("routeId")
    private String routeId;

    /**
     * The RoutePickTime and RouteDropTime keys map to pickTime and dropTime; a key that does not
     * match the JSON leaves the field null without any error.
     */
    @SerializedName("RoutePickTime")
    private String pickTime;

    @SerializedName("RouteDropTime")
    private String dropTime;

    @Override
    public String realmGet$routeName() {
        return routeName;
    }

    @Override
    public void realmSet$routeName(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public String realmGet$routeId() {
        return routeId;
    }

    @Override
    public void realmSet$routeId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public String realmGet$pickTime() {
        return pickTime;
    }

    @Override
    public void realmSet$pickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    @Override
    public String realmGet$dropTime() {
        return dropTime;
    }

    @Override
    public void realmSet$dropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getRouteName() {
        return realmGet$routeName();
    }

    public String getRouteId() {
        return realmGet$routeId();
    }

    public String getPickTime() {
        return realmGet$pickTime();
    }

    public String getDropTime() {
        return realmGet$dropTime();
    }
}
