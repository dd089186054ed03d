/*
 * Keeps the signed-in user in the private account preferences file. login writes uid, token, type
 * and avatar together, a non-null token means signed in, and logout clears the whole file and
 * posts an event for the main tabs. checkLogin guards actions that need an account by offering the
 * sign-in flow. AccountManager shares the same file through prefs.
 */
package com.eltalin.xys.manager.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltalin.xys.controller.CustomeApplication;
import com.eltalin.xys.controller.base.BaseMainFragment;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ConfirmActionListener;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;

/**
 * The signed-in user, kept in the app's preferences.
 */
public class LoginChecker {

    public static final int EVENT_LOGOUT = 499;

    private static final LoginChecker instance = new LoginChecker();

    public static LoginChecker getInstance() {
        return instance;
    }

    /**
     * Package-private so AccountManager, in the same package, keeps its values here; the same name
     * always opens the same file.
     */
    SharedPreferences prefs() {
        return CustomeApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return getToken() != null;
    }

    /**
     * 0 when signed out, since that is the default.
     */
    public int getUid() {
        return prefs().getInt("uid", 0);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public String getUserType() {
        return prefs().getString("userType", null);
    }

    public String getHeadImageUrl() {
        return prefs().getString("avatar", null);
    }

    public void setStars(int stars) {
        prefs().edit().putInt("stars", stars).apply();
    }

    /**
     * One editor and one apply write all four, so no reader sees a half-saved user; apply updates
     * memory at once and the disk later.
     */
    public void login(int uid, String token, String userType, String headImageUrl) {
        prefs().edit().putInt("uid", uid).putString("token", token).putString("userType", userType)
                .putString("avatar", headImageUrl).apply();
    }

    /**
     * Forgets the user and the account's settings; the main tabs hear of it as event 499.
     */
    public void logout() {
        // clear removes everything in the file, AccountManager's values included;
        // SettingsManager's file is separate and survives.
        prefs().edit().clear().apply();
        BaseMainFragment.postEvent(EVENT_LOGOUT);
    }

    /**
     * True when signed in; otherwise asks the user to sign in and returns false.
     */
    public boolean checkLogin(final Activity activity) {
        if (isLogin()) {
            return true;
        }
        // Returns false at once: confirming the dialog only opens LoginCheckPhoneActivity, and the
        // caller must retry its action itself.
        BaseDialogFragment.show(activity, LoginDialog.class).setActionListener(new ConfirmActionListener() {
            @Override
            public void confirm(String... str) {
                LoginCheckPhoneActivity.startActivity(activity);
            }
        });
        return false;
    }
}
