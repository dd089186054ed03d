/*
 * Login prompt dialog. It stores its top icon under LOGIN_ICON_KEY and its agree and cancel texts
 * under the shared KEY_CONFIRM and KEY_CANCEL keys in the inherited view maps. Its two buttons go
 * to listeners that call the action listener before dismissing. Touching outside also closes it.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xys.xys.R;

public class LoginDialog extends BaseDialogFragment {

	public static final String LOGIN_ICON_KEY = "login_icon";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_tologin, null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		ImageView icon = (ImageView) view.findViewById(R.id.dialog_top_image);
		TextView confirm = (TextView) view.findViewById(R.id.tologin_agree);
		TextView cancel = (TextView) view.findViewById(R.id.tologin_cancel);

		imageViews.put(LOGIN_ICON_KEY, icon);
		textViews.put(KEY_CONFIRM, confirm);
		textViews.put(KEY_CANCEL, cancel);

		confirm.setOnClickListener(new LoginConfirmListener(this));
		cancel.setOnClickListener(new LoginCancelListener(this));

		getDialog().setCanceledOnTouchOutside(true);
	}

}
