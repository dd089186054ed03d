package com.eltalin.xys.manager.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltalin.xys.controller.CustomeApplication;

/**
 * The app's own settings, kept across sign-ins.
 */
public class SettingsManager {

    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return CustomeApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isPopupShown() {
        return prefs().getBoolean("popupShown", false);
    }

    public void setPopupShown(boolean shown) {
        prefs().edit().putBoolean("popupShown", shown).apply();
    }
}
