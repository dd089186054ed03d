/*
 * Shows a single switch for privacy protection, kept in step with the account manager's privacy
 * setting.
 */
package com.eltalin.xys.controller.mine;

import android.os.Bundle;
import android.widget.CheckBox;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.manager.user.AccountManager;
import com.xys.xys.R;

/**
 * Turns privacy protection on and off.
 */
public class MyPrivacyProtectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_privacy_protect);
        customCommonActionBar("隐私保护");
        CheckBox protect = (CheckBox) findViewById(R.id.privacy_protect_switch);
        // The setting counts as on whenever it is non-null. Turning the switch on stores a
        // non-null marker and turning it off stores null, so the state read back next time matches
        // the switch.
        protect.setChecked(AccountManager.getInstance().getPrivacySetting() != null);
        protect.setOnCheckedChangeListener((view, checked) ->
                AccountManager.getInstance().setPrivacySetting(checked ? "on" : null));
    }
}
