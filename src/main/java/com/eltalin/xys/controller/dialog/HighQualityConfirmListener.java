/*
 * Confirm button of the high-quality call dialog: dismisses it first, then calls the action
 * listener's confirm with no arguments.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class HighQualityConfirmListener implements View.OnClickListener {

	final HighQualityCallDialog dialog;

	HighQualityConfirmListener(HighQualityCallDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.actionListener.confirm();
	}

}
