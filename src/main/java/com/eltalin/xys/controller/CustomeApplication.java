/*
 * Keeps the application context in a static field for code that has no context of its own, and at
 * startup lets the xys.server system property replace the API base URL.
 */
package com.eltalin.xys.controller;

import android.app.Application;
import android.content.Context;

import app.image.ApiClient;

public class CustomeApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The xys.server setting points the app at another server than its own.
        ApiClient.baseUrl = System.getProperty("xys.server", ApiClient.baseUrl);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
