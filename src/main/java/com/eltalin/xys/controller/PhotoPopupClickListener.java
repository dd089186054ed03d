/*
 * Opens the folder popup below the bottom bar using its animation style, and dims the whole window
 * to 30% opacity while the popup is shown.
 */
package com.eltalin.xys.controller;

import android.view.View;
import android.view.WindowManager;

import com.xys.xys.R;

class PhotoPopupClickListener implements View.OnClickListener {

	final PhotoLoaderActivity activity;

	PhotoPopupClickListener(PhotoLoaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.setAnimationStyle(R.style.photoloader_anim);
		// Offsets of 0 place the popup's top-left corner at the anchor's bottom-left corner.
		activity.popupWindow.showAsDropDown(activity.bottomLayout, 0, 0);

		// 设置背景颜色变暗
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = .3f;
		activity.getWindow().setAttributes(lp);
	}

}
