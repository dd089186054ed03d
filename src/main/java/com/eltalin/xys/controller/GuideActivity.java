/*
 * Runs the first-start guide: it records that the guide was shown, then fades the guide picture in
 * while its sound plays. GuideHandler changes the alpha field and the anonymous subclass copies it
 * onto the picture after each message; GuideShowThread starts after SHOW_MILLIS, and skip and
 * player events go to their own listener classes.
 */
package com.eltalin.xys.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.manager.MediaPlayerManager;
import com.xys.xys.R;

/**
 * Shown on the first start only: the guide picture fades in with its sound, fades out after
 * SHOW_MILLIS, and the skip button opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    private static final long SHOW_MILLIS = 3000;

    int alpha;
    boolean fadingOut;
    Handler handler;
    private ImageView guideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Written before anything is shown, so SplashActivity skips the guide next time even if
        // this screen is left early.
        getSharedPreferences(SplashActivity.PREFS, MODE_PRIVATE).edit()
                .putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).apply();
        guideImage = (ImageView) findViewById(R.id.guide_image);
        guideImage.setImageAlpha(alpha);
        // GuideHandler moves alpha; each step is shown on the guide picture.
        handler = new GuideHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                guideImage.setImageAlpha(alpha);
            }
        };
        findViewById(R.id.guide_skip).setOnClickListener(new GuideSkipListener(this));
        handler.sendEmptyMessage(1);
        handler.postDelayed(new GuideShowThread(this)::start, SHOW_MILLIS);
        MediaPlayerManager.getInstance().play(this, R.raw.guide, new GuidePlayerListener(this));
    }

    @Override
    protected void onDestroy() {
        // Drops the pending alpha messages and the delayed start, so nothing touches the picture
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        MediaPlayerManager.getInstance().stop();
        super.onDestroy();
    }
}
