/*
 * Read-only Gson model of a route: a list of legs, each with start and end addresses and points, a
 * distance, a duration and a list of steps, where each step holds a polyline and its own start and
 * end points. All nested types are non-static inner classes with private fields and getters only,
 * filled from the keys shown. An absent key leaves its object null and its numbers zero, so
 * callers must null-check before chaining getters such as getDistance().getValue().
 */
package com.niit.qsdriverapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsRoute {

    @SerializedName("legs")
    private List<Leg> legs;

    public List<Leg> getLegs() {
        return legs;
    }

    /**
     * Holds only the integer value key; Gson ignores any other keys at this level.
     */
    public class Distance {
        @SerializedName("value")
        private int value;

        public int getValue() {
            return value;
        }
    }

    public class Duration {
        @SerializedName("value")
        private int value;

        public int getValue() {
            return value;
        }
    }

    public class Leg {
        /**
         * Legs use EndPoint and StartPoint while steps use EndLocation and StartLocation; all four
         * hold the same lat and lng pair but are separate types, so one cannot be passed where
         * another is expected.
         */
        @SerializedName("end_location")
        private EndPoint endLocation;
        @SerializedName("start_location")
        private StartPoint startLocation;
        @SerializedName("start_address")
        private String startAddress;
        @SerializedName("end_address")
        private String endAddress;
        @SerializedName("steps")
        private List<Step> steps;
        @SerializedName("distance")
        private Distance distance;
        @SerializedName("duration")
        private Duration duration;

        public Distance getDistance() {
            return distance;
        }

        public Duration getDuration() {
            return duration;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public EndPoint getEndLocation() {
            return endLocation;
        }

        public List<Step> getSteps() {
            return steps;
        }

        public StartPoint getStartLocation() {
            return startLocation;
        }
    }

    public class EndLocation {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public class EndPoint {

        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * points is kept as the raw string from the JSON; nothing here decodes it.
     */
    public class Polyline {
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }

    public class StartLocation {

        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

    }

    public class StartPoint {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * A step has no distance or duration of its own here; only Leg carries them.
     */
    public class Step {

        @SerializedName("polyline")
        private Polyline polyline;
        @SerializedName("end_location")
        private EndLocation endLocation;
        @SerializedName("start_location")
        private StartLocation startLocation;

        public Polyline getPolyline() {
            return polyline;
        }

        public EndLocation getEndLocation() {
            return endLocation;
        }

        public StartLocation getStartLocation() {
            return startLocation;
        }

    }
}
