/*
 * On click, calls confirm with no arguments on the dialog's actionListener, then dismisses the
 * dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class NewUserConfirmListener implements View.OnClickListener{
    final NewUserDialog dialog;

    NewUserConfirmListener(NewUserDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.actionListener.confirm();
        dialog.dismiss();
    }
}
