package com.niit.qsdriverapp.utils;

public class Constants {
    /**
     * How long the bus marker takes to move to a new fix; also the fastest location update interval.
     */
    public static final long animationDurationMs = 1000L;
}
