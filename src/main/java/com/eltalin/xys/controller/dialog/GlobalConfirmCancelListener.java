/*
 * Cancel-button listener that reports cancel() to the dialog's actionListener and then dismisses
 * the GlobalConfirmDialog passed in.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 取消按钮
 */
class GlobalConfirmCancelListener implements OnClickListener {
	final GlobalConfirmDialog dialog;
	
	GlobalConfirmCancelListener(GlobalConfirmDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.actionListener.cancel();
		dialog.dismiss();
	}

}
