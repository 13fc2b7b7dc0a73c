// Stand-in for Google Play services' location request: keeps the update interval, fastest interval and priority.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;

    public LocationRequest() {
    }

    /** Sets the update interval in milliseconds. */
    public LocationRequest setInterval(long intervalMillis) {
        this.interval = intervalMillis;
        return this;
    }

    /** Sets the fastest update interval in milliseconds. */
    public LocationRequest setFastestInterval(long fastestIntervalMillis) {
        this.fastestInterval = fastestIntervalMillis;
        return this;
    }

    /** Sets the priority. */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public int getPriority() {
        return priority;
    }
}
