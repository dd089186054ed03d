/*
 * Cancel button of the login prompt: calls the action listener's cancel, then dismisses the
 * dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class LoginCancelListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginCancelListener(LoginDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.actionListener.cancel();
		dialog.dismiss();
	}

}
