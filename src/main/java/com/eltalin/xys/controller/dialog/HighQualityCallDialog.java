/*
 * Confirmation dialog for a high-quality call. It stores its content text under
 * HIGH_QUALITY_CALL_KEY in the inherited text view map. Cancel closes the dialog, while confirm
 * closes it and then notifies the action listener. A touch outside also closes it.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

public class HighQualityCallDialog extends BaseDialogFragment {

	public static final String HIGH_QUALITY_CALL_KEY = "high_quality_call";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_hq_talk_confirm, null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		TextView textView = (TextView) view
				.findViewById(R.id.dialog_confirm_content_text);
		// Anything filling this text must look it up under this key.
		textViews.put(HIGH_QUALITY_CALL_KEY, textView);

		view.findViewById(R.id.dialog_confirm_cancel_button)
				.setOnClickListener(new HighQualityCancelListener(this));
		view.findViewById(R.id.dialog_confirm_confirm_button)
				.setOnClickListener(new HighQualityConfirmListener(this));

		getDialog().setCanceledOnTouchOutside(true);
	}

}
