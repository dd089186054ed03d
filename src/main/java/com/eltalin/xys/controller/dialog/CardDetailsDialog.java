/*
 * Bottom-anchored two-choice menu dialog. bindViews makes this fragment the click handler for both
 * item rows and the cancel row, and registers the item text views under TEXT_ITEM1_KEY and
 * TEXT_ITEM2_KEY. onClick passes the chosen item's key to actionListener.confirm, or calls
 * cancel() for the cancel row, and dismisses the dialog after any click.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

public class CardDetailsDialog extends BaseDialogFragment implements OnClickListener {
	
	public final static String TEXT_ITEM1_KEY = "text_item1";
	public final static String TEXT_ITEM2_KEY = "text_item2";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_carddetails, container);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		view.findViewById(R.id.dialog_list_item_cancel).setOnClickListener(this);
		TextView item1 = (TextView) view.findViewById(R.id.dialog_list_item1);
		item1.setOnClickListener(this);
		TextView item2 = (TextView) view.findViewById(R.id.dialog_list_item2);
		item2.setOnClickListener(this);
		
		textViews.put(TEXT_ITEM1_KEY, item1);
		textViews.put(TEXT_ITEM2_KEY, item2);
		// The window is placed at the bottom, centred horizontally, and a tap outside it closes
		// the dialog.
		Dialog dialog = getDialog();
		dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialog.setCanceledOnTouchOutside(true);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_list_item1:
			actionListener.confirm(TEXT_ITEM1_KEY);
			break;
		case R.id.dialog_list_item2:
			actionListener.confirm(TEXT_ITEM2_KEY);
			break;
		case R.id.dialog_list_item_cancel:
			actionListener.cancel();
			break;
		default:
			break;
		}
		// This runs for every click, including ids not matched above, so the dialog always closes
		// after reporting.
		dismiss();
	}

}
