/*
 * The content is built in code when the dialog is first shown: one TextView holding the download
 * notice.
 */
package com.eltalin.xys.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the app's update download: it tells that the new version is being fetched.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        // The padding is in raw pixels, so it looks smaller on dense screens.
        text.setPadding(40, 40, 40, 40);
        text.setText("正在下载新版本");
        setContentView(text);
    }
}
