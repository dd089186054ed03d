/*
 * Full-screen dialog with a transparent background that lists report reasons. Tapping one of the
 * four reason rows passes that row's text to the action listener's confirm. Every registered
 * click, including cancel and the dialog_space view, then dismisses the dialog. The click wiring
 * happens in initViews, which onCreateView calls.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.xys.xys.R;

public class AccusationDialog extends BaseDialogFragment implements
		View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_accusation, container);

		initViews(view);

		return view;
	}

	private void initViews(View view) {

		view.findViewById(R.id.dialog_pornographic).setOnClickListener(this);
		view.findViewById(R.id.dialog_ad_lie).setOnClickListener(this);
		view.findViewById(R.id.dialog_privacy_leak).setOnClickListener(this);
		view.findViewById(R.id.dialog_other).setOnClickListener(this);

		view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		view.findViewById(R.id.dialog_space).setOnClickListener(this);

		Dialog dialog = getDialog();
		Window window = dialog.getWindow();
		// The window is full width and as tall as its content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Color 0 is fully transparent, so only the inflated layout shows.
		window.setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_other:
		case R.id.dialog_privacy_leak:
		case R.id.dialog_ad_lie:
		case R.id.dialog_pornographic: {
			// The cast requires each reason view to be a TextView; the listener receives its
			// visible label.
			String text = ((TextView) v).getText().toString();
			actionListener.confirm(text);
			break;
		}

		}
		dismiss();
	}
}
