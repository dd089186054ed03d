/*
 * Opens the first real screen. PREFS and KEY_GUIDE_SHOWN name the preference that GuideActivity
 * sets when it first shows; initData reads it back, false when it is absent, and goToMain uses it
 * to open the guide or the main screen, then finishes so Back does not return here.
 */
package com.eltalin.xys.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

/**
 * The launcher: stays at least 2 s (SplashHandler), then opens the guide on the first start and
 * the main screen after that.
 */
public class SplashActivity extends BaseActivity {

    static final String PREFS = "app", KEY_GUIDE_SHOWN = "guide_shown";

    long startTime;
    Handler handler = new SplashHandler(this);
    private boolean guideShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.sendEmptyMessage(1);
    }

    void initData() {
        // Must run before goToMain; until then guideShown is false and the guide would open.
        guideShown = getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /** Leaving the splash ends the start: the pending move to the next screen is dropped. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void goToMain() {
        startActivity(new Intent(this, guideShown ? MainActivity.class : GuideActivity.class));
        finish();
    }
}
