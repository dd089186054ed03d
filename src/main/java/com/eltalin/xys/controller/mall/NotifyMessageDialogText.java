/*
 * Puts a message given at construction into the notify dialog's message TextView when the dialog
 * asks for its texts.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.NewNotifyDialog;

import java.util.HashMap;

class NotifyMessageDialogText implements BaseDialogFragment.TextCallback {
    /**
     * Final and set once, so one instance always shows the same text.
     */
    private final String message;

    NotifyMessageDialogText(String message) {
        this.message = message;
    }

    @Override
    public void customDialogText(HashMap<String, TextView> textList) {
        // The map must contain NOTIFY_MESSAGE_KEY; without that key this line throws
        // NullPointerException.
        textList.get(NewNotifyDialog.NOTIFY_MESSAGE_KEY).setText(message);
    }
}
