/*
 * Shows the app's version name, read from the package manager, under the about layout; if the
 * lookup fails, the text stays as the layout left it.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

/**
 * About the app: its name and version.
 */
public class AboutUsActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        customCommonActionBar("关于我们");
        try {
            // Flag 0 asks for the basic package info only, which includes versionName.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
    }
}
