/*
 * Settings screen whose single entry logs the user out; it is shown only while a user is signed
 * in.
 */
package com.eltalin.xys.controller.mine;

import android.os.Bundle;
import android.view.View;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.xys.xys.R;

/**
 * System settings: log out.
 */
public class SystemSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        customCommonActionBar("系统设置");
        View logout = findViewById(R.id.setting_logout);
        // Visibility is decided once in onCreate from the current login state.
        logout.setVisibility(LoginChecker.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> {
            LoginChecker.getInstance().logout();
            // The screen closes right after logging out, so it does not stay open without a
            // session.
            finish();
        });
    }
}
