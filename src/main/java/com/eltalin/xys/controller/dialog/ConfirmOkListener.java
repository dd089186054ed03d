/*
 * OK button of the global confirm dialog: calls the action listener's confirm with no arguments,
 * then closes the dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class ConfirmOkListener implements View.OnClickListener {

	final GlobalConfirmDialog dialog;

	ConfirmOkListener(GlobalConfirmDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.actionListener.confirm();
		dialog.dismiss();
	}

}
