package com.niit.qsdriverapp.network;

public class AppConfig {

    public static String baseUrl = "";
    public static String schoolPath = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setSchoolPath(String urlpath) {
        schoolPath = urlpath;
    }

}
