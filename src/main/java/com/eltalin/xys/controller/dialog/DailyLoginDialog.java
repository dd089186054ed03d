/*
 * Daily login popup. bindViews registers the plus, current and total text views in textViews and
 * the progress bar in views under the DAILY_* and PROGRESSBAR_KEY keys. Tapping anywhere on the
 * root view dismisses the dialog through DailyLoginDismissListener.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * 每日登陆弹出界面
 */
public class DailyLoginDialog extends BaseDialogFragment {

	public final static String DAILY_CURRENT_KEY = "dialy_login_dialy_current";
	public final static String DAILY_TOTAL_KEY = "dialy_login_dialy_total";
	public final static String DAILY_PLUS_KEY = "dialy_login_dialy_plus";
	
	public final static String PROGRESSBAR_KEY = "progressbar_dialy";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_daily_login, container);
		bindViews(view);
		return view;
	}

	/**
	 * This method only registers views and sets no text or progress value, so what is shown
	 * depends on code that reads these keys.
	 */
	private void bindViews(View view) {
		ProgressBar pb = (ProgressBar) view.findViewById(R.id.dialog_daily_login_progress);
		TextView plus = (TextView) view.findViewById(R.id.dialog_daily_login_rating);
		TextView current = (TextView) view.findViewById(R.id.dialog_daily_login_current_value);
		TextView total = (TextView) view.findViewById(R.id.dialog_daily_login_total_value);
		textViews.put(DAILY_PLUS_KEY, plus);
		textViews.put(DAILY_CURRENT_KEY, current);
		textViews.put(DAILY_TOTAL_KEY, total);
		views.put(PROGRESSBAR_KEY, pb);
		view.setOnClickListener(new DailyLoginDismissListener(this));
	}
}
