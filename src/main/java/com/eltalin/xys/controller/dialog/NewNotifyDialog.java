/*
 * Notification dialog that stores its message text under NOTIFY_MESSAGE_KEY in the inherited text
 * view map and closes through its cancel view.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

public class NewNotifyDialog extends BaseDialogFragment {

	public static final String NOTIFY_MESSAGE_KEY = "notify_message";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Turned off before the view is built, so Back does not dismiss the dialog.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		View view = inflater.inflate(R.layout.dialog_new_notify, null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		TextView message = (TextView) view
				.findViewById(R.id.dialog_new_notify_text);
		textViews.put(NOTIFY_MESSAGE_KEY, message);

		View cancel = view.findViewById(R.id.dialog_new_notify_cancel);
		cancel.setOnClickListener(new NewNotifyCancelListener(this));

		getDialog().setCanceledOnTouchOutside(true);
	}
}
