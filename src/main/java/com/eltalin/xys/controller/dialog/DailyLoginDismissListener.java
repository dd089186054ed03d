/*
 * Click listener that holds the DailyLoginDialog it was built with and dismisses it on any click;
 * it is attached to that dialog's root view.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class DailyLoginDismissListener
    implements android.view.View.OnClickListener
{

    final DailyLoginDialog dialog;

    DailyLoginDismissListener(DailyLoginDialog dailyloginDialog)
    {
        dialog = dailyloginDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
