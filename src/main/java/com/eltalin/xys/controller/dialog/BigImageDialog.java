/*
 * Full-screen image dialog. showImage opens it through the inherited show helper and attaches an
 * image callback that loads the given url with Glide into the image view stored under IMAGE_KEY.
 * onCreateView inflates the layout and calls bindViews, which sizes that view to the screen,
 * stores it under IMAGE_KEY and makes a tap anywhere on the root dismiss the dialog. The callback
 * therefore depends on bindViews having put the view in imageViews.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import app.image.ImageLoader;

public class BigImageDialog extends BaseDialogFragment{
	public final static String IMAGE_KEY = "image_notify_image";

	/** Shows the picture at url. */
	public static void showImage(FragmentActivity activity, String url) {
		show(activity, BigImageDialog.class).setImageCallback(images -> ImageLoader.getInstance()
				.loadImage(Glide.with(activity), images.get(IMAGE_KEY), url));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_big_image, null);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		ImageView bigimageView = (ImageView) view.findViewById(R.id.dialog_image);
		LayoutParams params = bigimageView.getLayoutParams();
		// Width and height are read from ScreenUtil when the view is bound, so the image fills the
		// screen as measured when the dialog was built.
		params.width = ScreenUtil.getScreenWidth(getActivity());
		params.height = ScreenUtil.getScreenHeight(getActivity());
		imageViews.put(IMAGE_KEY,bigimageView);
		view.setOnClickListener(new BigImageDismissListener(this));
	}
}
