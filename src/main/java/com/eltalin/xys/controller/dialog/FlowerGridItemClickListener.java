/*
 * Reads the dialog's actionListener field at tap time, so it uses whichever listener was set last.
 * The row tag is cast to String, and confirm runs before dismiss.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A flower option tapped: its count (the row's tag) goes to the action listener's confirm, and
 * the panel closes.
 */
class FlowerGridItemClickListener implements AdapterView.OnItemClickListener {

    final AkiraPhoneDialog dialog;

    FlowerGridItemClickListener(AkiraPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.actionListener.confirm((String) view.getTag());
        dialog.dismiss();
    }
}
