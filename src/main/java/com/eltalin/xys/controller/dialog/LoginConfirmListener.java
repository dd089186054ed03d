/*
 * Agree button of the login prompt: calls the action listener's confirm, then dismisses the
 * dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class LoginConfirmListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginConfirmListener(LoginDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.actionListener.confirm();
		dialog.dismiss();
	}

}
