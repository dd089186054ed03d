/*
 * Action listener for a main-screen dialog: confirming opens a new UpdateDialog for the activity,
 * and cancelling does nothing.
 */
package com.eltalin.xys.controller;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.update.UpdateDialog;

class MainDialogCallback implements BaseDialogFragment.DialogActionListener {

	final MainActivity activity;

	MainDialogCallback(MainActivity act) {
		activity = act;
	}

	@Override
	public void confirm(String... args) {
		new UpdateDialog(activity).show();
	}

	@Override
	public void cancel(String... args) {

	}

}
