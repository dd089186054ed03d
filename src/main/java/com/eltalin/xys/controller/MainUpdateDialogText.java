/*
 * Fills a dialog's content text with a fixed notice telling the user that a major system update
 * must be installed before the app can be used.
 */
package com.eltalin.xys.controller;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class MainUpdateDialogText implements BaseDialogFragment.TextCallback {

	final MainActivity activity;

	MainUpdateDialogText(MainActivity act) {
		activity = act;
	}

	@Override
	public void customDialogText(HashMap<String, TextView> textViews) {
		// Requires the dialog to have registered a TextView under KEY_CONTENT.
		TextView content = textViews.get(BaseDialogFragment.KEY_CONTENT);
		content.setText("很抱歉，系统有重大更新，您需要从当前版本更新到最新版本才可以使用。");
	}

}
