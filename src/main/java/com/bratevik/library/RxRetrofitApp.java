/*
 * Holds process-wide static settings that HttpManager and SystemUtils read; MyApplication.onCreate
 * fills them before any request.
 */
package com.bratevik.library;

import android.content.Context;

/**
 * What the network layer needs from the app: its context, the backend base URL and the user's token.
 */
public class RxRetrofitApp {
    private static Context context;
    private static String baseUrl;
    private static String token;

    public static void init(Context ctx) {
        // Stores the application context, not the one passed in, so the static field never keeps
        // an activity alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String t) {
        token = t;
    }
}
