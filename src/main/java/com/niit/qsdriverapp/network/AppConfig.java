package com.niit.qsdriverapp.network;

public class AppConfig {

    public static String baseUrl = "";
    public static String schoolPath = "";
    // Base URL of the directions service; a run may point it elsewhere.
    public static String directionsUrl = "https://maps.googleapis.com/";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setSchoolPath(String urlpath) {
        schoolPath = urlpath;
    }

}
