/*
 * Click listener that dismisses the BigImageDialog passed to its constructor; it is attached to
 * that dialog's root view.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class BigImageDismissListener implements OnClickListener {
	final BigImageDialog dialog;
	BigImageDismissListener(BigImageDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
