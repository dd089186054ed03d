/*
 * Cancel view of the new-notification dialog: only dismisses it, with no call to the action
 * listener.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class NewNotifyCancelListener implements View.OnClickListener {

	final NewNotifyDialog dialog;

	NewNotifyCancelListener(NewNotifyDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
