/*
 * When the main screen's image request succeeds, shows the new-user dialog and attaches two
 * helpers. One puts the bitmap into the dialog, and the other follows the ad link on confirm.
 */
package com.eltalin.xys.controller;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.NewUserDialog;

class MainBitmapCallback implements Response.Listener<Bitmap> {

	final MainActivity activity;

	MainBitmapCallback(MainActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		NewUserDialog dialog = (NewUserDialog) BaseDialogFragment.show(
				activity, NewUserDialog.class);
		dialog.setActionListener(new BitmapConfirmCallback(this));
		dialog.setImageCallback(new BitmapImageSetter(this, bitmap));
	}

}
