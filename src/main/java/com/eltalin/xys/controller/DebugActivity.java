/*
 * Debug screen that shows the current API base URL and switches it on a tap: the release button
 * picks ApiClient.RELEASE_URL and the test button the URL in the xys.server system property. The
 * choice goes into the static ApiClient.baseUrl, so every later request in the process uses it.
 */
package com.eltalin.xys.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

import app.image.ApiClient;

/**
 * Switches the server that the app talks to between the production one and the one that the
 * xys.server setting names.
 */
public class DebugActivity extends BaseActivity implements View.OnClickListener {

    private TextView currentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        customCommonActionBar("调试");
        currentView = (TextView) findViewById(R.id.debug_current);
        findViewById(R.id.debug_release).setOnClickListener(this);
        findViewById(R.id.debug_test).setOnClickListener(this);
        // With the property unset the test button stays disabled, so onClick never reads a null
        // URL from it.
        findViewById(R.id.debug_test).setEnabled(System.getProperty("xys.server") != null);
        currentView.setText(ApiClient.baseUrl);
    }

    @Override
    public void onClick(View v) {
        ApiClient.baseUrl = v.getId() == R.id.debug_release ? ApiClient.RELEASE_URL : System.getProperty("xys.server");
        currentView.setText(ApiClient.baseUrl);
    }
}
