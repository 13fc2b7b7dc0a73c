package com.niit.qsdriverapp;

import static org.junit.Assert.assertTrue;

import com.niit.qsdriverapp.activity.studentLocation.RouteMapActivity;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
    @Test
    public void startsRoute() throws Exception {
        RouteMapActivity map = openMap();
        startRoute(map);
        System.out.println(server.received());
        assertTrue(server.received().toString().contains("StartStop"));
    }
}
