/*
 * Top-level parsed reply holding a status string and a list of routes; routes stays null when the
 * JSON lacks that key.
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("routes")
    private List<DirectionsRoute> routes;

    public String getStatus() {
        return status;
    }

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }
}
