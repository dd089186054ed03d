/*
 * Closes the NewUserDialog it was built with on any click, without calling the dialog's
 * actionListener.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class NewUserCloseListener implements View.OnClickListener{
    final NewUserDialog dialog;

    NewUserCloseListener(NewUserDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
