/*
 * Rating dialog with a whole-star bar from 0 to 3, a free-text editor, and submit and cancel
 * buttons. RatingChangeListener updates ratingText as the stars change. On submit, onClick sends
 * the star count and the text through actionListener.confirm. The name and head views are
 * registered under NAME_KEY and HEAD_KEY.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

public class EvaluateCallDialog extends BaseDialogFragment  implements OnClickListener{
	
	public final static String NAME_KEY = "name";
	public final static String HEAD_KEY = "head";
	private RatingBar ratingBar;
	/**
	 * Package-private so that RatingChangeListener can set its text.
	 */
	TextView ratingText;
	private EditText editor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_evaluat_call, container);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		view.findViewById(R.id.dialog_evaluate_call_submit).setOnClickListener(this);
		view.findViewById(R.id.dialog_evaluate_call_cancel).setOnClickListener(this);
		ratingBar = (RatingBar)view.findViewById(R.id.dialog_evaluate_call_ratingbar);
		ratingText = (TextView)view.findViewById(R.id.dialog_evaluate_call_ratingstr);
		editor = (EditText) view.findViewById(R.id.dialog_evaluate_call_editor);
		// A maximum of 3 with a step of 1 limits ratings to 0, 1, 2 or 3, so the int cast in
		// onClick loses nothing.
		ratingBar.setMax(3);
		ratingBar.setStepSize(1);
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		ImageView head = (ImageView) view.findViewById(R.id.dialog_evaluate_call_head);
		TextView name = (TextView) view.findViewById(R.id.dialog_evaluate_call_name);
		textViews.put(NAME_KEY, name);
		imageViews.put(HEAD_KEY, head);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_evaluate_call_submit:
			int mark = (int) ratingBar.getRating();
			String content = editor.getText().toString();
			// An unrated bar (0) shows a toast and breaks out of the switch before dismiss, which
			// keeps the dialog open. A rating of 2 stars instead sends confirm("2", text) and
			// closes the dialog.
			if(mark == 0){
				ToastUtil.show("请先选择评星");
				break;
			}else{
				actionListener.confirm(String.valueOf(mark),content);
			}
			dismiss();
			break;
		case R.id.dialog_evaluate_call_cancel:
			actionListener.cancel();
			dismiss();
			break;
		default:
			break;
		}
	}
}
