package com.eltalin.xys.controller;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class BitmapImageSetter implements BaseDialogFragment.ImageCallback {

	final MainBitmapCallback holder;
	private final Bitmap bitmap;

	BitmapImageSetter(MainBitmapCallback hol, Bitmap bitmap) {
		holder = hol;
		this.bitmap = bitmap;
	}

	@Override
	public void customDialogImage(HashMap<String, ImageView> imageViews) {
		// The dialog must have registered an ImageView under "quick_accept" to receive the bitmap.
		ImageView icon = imageViews.get("quick_accept");
		icon.setImageBitmap(bitmap);
	}

}
