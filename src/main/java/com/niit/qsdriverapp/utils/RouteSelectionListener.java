package com.niit.qsdriverapp.utils;

/**
 * Told which route the driver chose in the route selection dialog.
 */
public interface RouteSelectionListener {
    void onRouteSelected(String routeId, String route, String pickUpTime, String dropTime);
}
