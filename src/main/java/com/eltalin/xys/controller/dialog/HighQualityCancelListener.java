/*
 * Cancel button of the high-quality call dialog: only dismisses it, without calling the action
 * listener.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class HighQualityCancelListener implements View.OnClickListener {

	final HighQualityCallDialog dialog;

	HighQualityCancelListener(HighQualityCallDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
