package com.eltalin.xys.controller;

import android.app.Application;
import android.content.Context;

public class CustomeApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
