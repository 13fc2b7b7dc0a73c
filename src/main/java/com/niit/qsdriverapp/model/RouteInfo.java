package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.i;

/**
 * Realm model of one route. The one-letter accessors pair unevenly: setters a to d write name, id,
 * pick time and drop time, while getters e to h read them in that order. The named getters
 * delegate to e to h.
 */
public class RouteInfo extends RealmObject implements i {
    @SerializedName("routeName")
    private String routeName;

    @SerializedName("routeId")
    private String routeId;

    @SerializedName("RoutePickTime")
    private String pickTime;

    @SerializedName("RouteDropTime")
    private String dropTime;

    @Override
    public String e() {
        return routeName;
    }

    @Override
    public void a(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public String f() {
        return routeId;
    }

    @Override
    public void b(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public String g() {
        return pickTime;
    }

    @Override
    public void c(String pickTime) {
        this.pickTime = pickTime;
    }

    @Override
    public String h() {
        return dropTime;
    }

    @Override
    public void d(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getRouteName() {
        return e();
    }

    public String getRouteId() {
        return f();
    }

    public String getPickTime() {
        return g();
    }

    public String getDropTime() {
        return h();
    }
}
