/*
 * Blocking loading indicator. show(activity) opens it through the inherited show helper, and
 * hide() dismisses it by its class-name tag. onCreateView disables cancelling, inflates the layout
 * and starts the frame animation on the image background.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xys.xys.R;

public class LoadingDialog extends BaseDialogFragment  {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		View view = inflater.inflate(R.layout.dialog_loading, container);
		startAnimation(view);
		return view;
	}
	
	private void startAnimation(View view) {
		ImageView image = (ImageView)view.findViewById(R.id.dialog_loading_image);
		// The image's background must be an AnimationDrawable from the layout, or this cast
		// throws.
		AnimationDrawable anim = (AnimationDrawable) image.getBackground();
		anim.start();
	}
	
	/**
	 * 显示
	 * @param activity
	 */
	public static void show(Activity activity) {
		show(activity, LoadingDialog.class);
	}
	
	/**
	 * 隐藏
	 */
	public static void hide() {
		// The dialog is looked up by the class name, so this relies on it having been shown under
		// that tag.
		dismissByTag(LoadingDialog.class.getName());
	}
	
}
