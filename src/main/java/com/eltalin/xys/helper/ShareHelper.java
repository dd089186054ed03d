package com.eltalin.xys.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a screen through the system's share sheet, with the screen's title as the text.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(Activity screen) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, screen.getTitle().toString());
        activity.startActivity(Intent.createChooser(send, "分享"));
    }
}
