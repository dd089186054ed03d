/*
 * Click listener that calls the dialog's actionListener.confirm() with no arguments and then
 * dismisses the FamousVoicerApplyDialog it was built with.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class FamousVoicerApplyClickListener implements OnClickListener {
	final FamousVoicerApplyDialog dialog;
	
	FamousVoicerApplyClickListener(FamousVoicerApplyDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.actionListener.confirm();
		dialog.dismiss();
	}

}
