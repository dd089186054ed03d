/*
 * Holds only the AkiraPhoneDialog passed in, and dismissing it is the whole action, so one
 * instance serves every tap.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

/**
 * A tap on the space above the flower panel closes it.
 */
class AkiraPhoneLayoutClickListener implements View.OnClickListener {

    final AkiraPhoneDialog dialog;

    AkiraPhoneLayoutClickListener(AkiraPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
