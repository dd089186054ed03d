/*
 * Single-item menu dialog with a confirm row and a cancel row, registered in textViews under
 * TEXT_ITEM1_KEY and CANCEL_KEY. onClick sends TEXT_ITEM1_KEY to actionListener.confirm or calls
 * cancel(), and dismisses the dialog after any click. An outside tap also closes it.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

public class ListMenuConfirmDialog extends BaseDialogFragment implements OnClickListener {
	
	public final static String TEXT_ITEM1_KEY = "text_item1";
	public final static String CANCEL_KEY = "cancel";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_global_image_confirm_listmenu, null);
		bindViews(view);
		return view;
	}
	
	private void bindViews(View view) {
		TextView confirm = (TextView) view.findViewById(R.id.dialog_confirm_bt1);
		TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel_bt);
		textViews.put(TEXT_ITEM1_KEY, confirm);
		textViews.put(CANCEL_KEY, cancel);
		cancel.setOnClickListener(this);
		// Both rows are looked up again by id and given this fragment as their listener; the
		// cancel row ends up with the same handler set just above.
		view.findViewById(R.id.dialog_confirm_bt1).setOnClickListener(this);
		view.findViewById(R.id.dialog_cancel_bt).setOnClickListener(this);
		getDialog().setCanceledOnTouchOutside(true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm_bt1:
			actionListener.confirm(TEXT_ITEM1_KEY);
			break;
		case R.id.dialog_cancel_bt:
			actionListener.cancel();
			break;
		default:
			break;
		}
		// This runs for every click, so the dialog closes whichever row was chosen.
		dismiss();
	}

}
