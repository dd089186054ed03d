package com.eltalin.xys.manager.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.eltalin.xys.controller.CustomeApplication;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;

/**
 * The signed-in user, kept in the app's preferences.
 */
public class LoginChecker {

    private static final LoginChecker instance = new LoginChecker();

    public static LoginChecker getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return CustomeApplication.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return getToken() != null;
    }

    public int getUid() {
        return prefs().getInt("uid", 0);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public void login(int uid, String token) {
        prefs().edit().putInt("uid", uid).putString("token", token).apply();
    }

    /**
     * True when signed in; otherwise asks the user to sign in and returns false.
     */
    public boolean checkLogin(final Activity activity) {
        if (isLogin()) {
            return true;
        }
        BaseDialogFragment.show(activity, LoginDialog.class).setActionListener(new BaseDialogFragment.DialogActionListener() {
            @Override
            public void confirm(String... str) {
                LoginCheckPhoneActivity.startActivity(activity);
            }

            @Override
            public void cancel(String... str) {
            }
        });
        return false;
    }
}
