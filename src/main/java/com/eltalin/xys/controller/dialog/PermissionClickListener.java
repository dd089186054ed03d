/*
 * On click, calls confirm with no arguments on the permission dialog's actionListener, then
 * dismisses the dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class PermissionClickListener implements View.OnClickListener{
    final PermissionNotifyDialog dialog;

    PermissionClickListener(PermissionNotifyDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.actionListener.confirm();
        dialog.dismiss();
    }
}
