package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class PayFailureNotifyText implements BaseDialogFragment.TextCallback {
    private final String message;

    PayFailureNotifyText(String message) {
        this.message = message;
    }

    @Override
    public void customDialogText(HashMap<String, TextView> textList) {
        // The map must contain "notify_message"; without that key this line throws
        // NullPointerException.
        textList.get("notify_message").setText(message);
    }
}
