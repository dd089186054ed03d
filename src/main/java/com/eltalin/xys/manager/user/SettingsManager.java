/*
 * Keeps app settings in their own settings file, apart from the account file that logout clears;
 * so far it tracks the once-a-day popup for each user.
 */
package com.eltalin.xys.manager.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltalin.xys.controller.CustomeApplication;
import com.eltalin.xys.util.DateUtil;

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

    /** Whether the daily popup was shown today to the signed-in user. */
    public boolean isPopupShown() {
        // A date saved on an earlier day no longer matches today's string, so the popup counts as
        // unshown again the next day.
        return today().equals(prefs().getString(popupKey(), null));
    }

    public void setPopupShown(boolean shown) {
        // Putting null removes the key.
        prefs().edit().putString(popupKey(), shown ? today() : null).apply();
    }

    private static String popupKey() {
        // Keyed by uid so each user on the device has their own popup; signed out, uid 0 makes
        // everyone share one key.
        return "popupShown" + LoginChecker.getInstance().getUid();
    }

    private static String today() {
        // Divided by 1000 because formatDate is passed seconds here.
        return DateUtil.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
    }
}
