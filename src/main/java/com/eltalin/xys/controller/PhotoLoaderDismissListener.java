/*
 * Restores full window opacity when a popup is dismissed, reversing a dimmed alpha such as the 0.3
 * set when the folder popup opens.
 */
package com.eltalin.xys.controller;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoLoaderDismissListener implements PopupWindow.OnDismissListener {

	final PhotoLoaderActivity activity;

	PhotoLoaderDismissListener(PhotoLoaderActivity act) {
		activity = act;
	}

	/**
	 * 设置屏幕透明度
	 */
	@Override
	public void onDismiss() {

		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// An alpha of 1.0 is fully opaque.
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}

}
