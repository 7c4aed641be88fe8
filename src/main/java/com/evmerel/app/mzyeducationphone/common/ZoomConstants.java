/*
 * String constants for Zoom setup: access token, user ID and token, web domain, and app key and
 * secret. Interface fields like these are implicitly public static final.
 */
package com.evmerel.app.mzyeducationphone.common;

public interface ZoomConstants {
    /*
        请重新定义下面的定义
     */
    String ZOOM_ACCESS_TOKEN = "Your access token from REST API";
    public static final String USER_ID = "Your user ID from REST API";
    public static final String ZOOM_TOKEN = "Your token from REST API";

    public static final String WEB_DOMAIN = "zoom.us";
    public static final String APP_KEY = "YOUR_ZOOM_APP_KEY";
    public static final String APP_SECRET = "YOUR_ZOOM_APP_SECRET";
}
