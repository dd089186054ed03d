/*
 * Shares text through the system chooser; the text comes from the constructor's activity, while
 * from starts the chooser, so the two can differ.
 */
package com.eltalin.xys.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the screen's title as text through the system's share chooser.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(Activity from) {
        // ACTION_SEND with text/plain lists every app that takes plain text.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getTitle().toString());
        from.startActivity(Intent.createChooser(send, "分享到"));
    }
}
