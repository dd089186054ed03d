/*
 * Notice dialog with one text button and one icon, registered under ICON_NOTIFY_TEXT_KEY and
 * ICON_NOTIFY_IMAGE_KEY. Back presses and outside taps do not close it. Within this class, the
 * only way out is that text view, whose FamousVoicerApplyClickListener confirms and then
 * dismisses.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xys.xys.R;

public class FamousVoicerApplyDialog extends BaseDialogFragment {
	
	public final static String ICON_NOTIFY_TEXT_KEY = "image_notify_iknow_text";
	public final static String ICON_NOTIFY_IMAGE_KEY = "image_notify_image";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Back presses and outside taps are both disabled, so the dialog stays open until the text
		// view is clicked.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		View view = inflater.inflate(R.layout.dialog_famous_voicer_apply, null);
		bindViews(view);
		return view;
	}
	
	private void bindViews(View view) {
		TextView not_applay = (TextView) view.findViewById(R.id.dialog_famous_voicer_apply_cancel);
		textViews.put(ICON_NOTIFY_TEXT_KEY, not_applay);
		not_applay.setOnClickListener(new FamousVoicerApplyClickListener(this));
		ImageView icon = (ImageView) view.findViewById(R.id.dialog_famous_voicer_apply_icon);
		imageViews.put(ICON_NOTIFY_IMAGE_KEY,icon);
	}
}
