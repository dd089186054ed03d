/*
 * Read-only evaluation result dialog. bindViews registers the head image, the name, message and
 * rating text views, and three rating image views under the RESULT_* and RATING*_KEY constants. No
 * values are set here. Only the readed button gets a listener, and clicking it dismisses the
 * dialog without calling actionListener.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xys.xys.R;

public class EvaluateResultDialog extends BaseDialogFragment  implements OnClickListener{
	
	public final static String RESULT_NAME_KEY = "result_name";
	public final static String RESULT_HEAD_KEY = "result_head";
	public final static String RESULT_MESSAGE_KEY = "result_message";
	public final static String RESULT_RATING_KEY = "result_rating";
	public final static String RATING1_KEY = "rating1";
	public final static String RATING2_KEY = "rating2";
	public final static String RATING3_KEY = "rating3";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_evaluate_result, container);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		view.findViewById(R.id.dialog_evaluate_call_readed).setOnClickListener(this);
		ImageView head = (ImageView) view.findViewById(R.id.dialog_evaluate_call_head);
		TextView name = (TextView) view.findViewById(R.id.dialog_evaluate_call_name);
		TextView message = (TextView) view.findViewById(R.id.dialog_evaluate_call_message);
		TextView rating = (TextView) view.findViewById(R.id.dialog_evaluate_call_ratingstr);
		textViews.put(RESULT_NAME_KEY, name);
		textViews.put(RESULT_MESSAGE_KEY, message);
		textViews.put(RESULT_RATING_KEY, rating);
		imageViews.put(RESULT_HEAD_KEY, head);
		
		// The three rating images go into the general views map rather than imageViews, so code
		// that reads them must use views with RATING1_KEY to RATING3_KEY.
		views.put(RATING1_KEY, (ImageView)view.findViewById(R.id.dialog_evaluate_rating1));
		views.put(RATING2_KEY, (ImageView)view.findViewById(R.id.dialog_evaluate_rating2));
		views.put(RATING3_KEY, (ImageView)view.findViewById(R.id.dialog_evaluate_rating3));
	}

	@Override
	public void onClick(View v) {
		// Only the readed id is handled; the default branch does nothing and leaves the dialog
		// open.
		switch (v.getId()) {
		case R.id.dialog_evaluate_call_readed:
			dismiss();
			break;

		default:
			break;
		}
	}

}
