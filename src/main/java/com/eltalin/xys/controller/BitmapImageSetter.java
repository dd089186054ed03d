/*
 * Puts a downloaded bitmap into the dialog's image view when the dialog hands over its map of
 * image views. The bitmap is held from construction until that callback runs.
 */
package com.eltalin.xys.controller;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.NewUserDialog;

import java.util.HashMap;

class BitmapImageSetter implements BaseDialogFragment.ImageCallback {

	final MainBitmapCallback holder;
	/**
	 * Set once by the constructor and used only when the dialog asks for its images.
	 */
	private final Bitmap bitmap;

	BitmapImageSetter(MainBitmapCallback callback, Bitmap bitmap) {
		holder = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void customDialogImage(HashMap<String, ImageView> imageViews) {
		// The dialog must have registered an ImageView under KEY_QUICK_ACCEPT to receive the bitmap.
		ImageView icon = imageViews.get(NewUserDialog.KEY_QUICK_ACCEPT);
		icon.setImageBitmap(bitmap);
	}

}
