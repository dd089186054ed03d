/*
 * Popup with three community entries whose red badges show unread counts taken from AccountManager
 * when the view is built. Each entry button routes to onClick, which passes the matching key to
 * actionListener.confirm and then dismisses the dialog. The window is pinned to the top-left
 * corner with offsets taken from dimension resources, and it closes on an outside tap.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltalin.xys.manager.user.AccountManager;
import com.xys.xys.R;

public class CommunityNoticeDialog extends BaseDialogFragment implements OnClickListener {
	
	public final static String REPLY_ME_KEY = "reply_me";		// 回复我的
	public final static String MY_REPLY_KEY = "my_reply";		// 我的回复
	public final static String REFER_MINE_KEY = "refer_mine";	// 提到我的
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_community, null);
		bindViews(view);
		return view;
	}
	
	private void bindViews(View view) {
        // Counts are read once, here, when the view is bound; they are held only in local
        // variables.
        int reply_me_count = AccountManager.getInstance().getUnreadReplyCount();
        int refer_mine_count = AccountManager.getInstance().getUnreadMentionCount();
        TextView me_tv = (TextView)view.findViewById(R.id.reply_me_notread_number_redpoint);
        TextView my_tv = (TextView)view.findViewById(R.id.my_reply_notread_number_redpoint);
        TextView referme_tv = (TextView)view.findViewById(R.id.refer_mine_notread_number_redpoint);
        // The my-reply badge is hidden unconditionally; only the other two badges reflect counts.
        my_tv.setVisibility(View.GONE);
		// A zero or negative count hides the badge; a count of 3 shows the badge with the text
		// "3".
		if(reply_me_count <= 0){
	        me_tv.setVisibility(View.GONE);
		}else  {
			me_tv.setVisibility(View.VISIBLE);
			me_tv.setText(String.valueOf(reply_me_count));
		}
		if(refer_mine_count <= 0){
			referme_tv.setVisibility(View.GONE);
		}else{
			referme_tv.setVisibility(View.VISIBLE);
			referme_tv.setText(String.valueOf(refer_mine_count));
		}
		view.findViewById(R.id.reply_me_button).setOnClickListener(this);
		view.findViewById(R.id.my_reply_button).setOnClickListener(this);
		view.findViewById(R.id.refer_mine_button).setOnClickListener(this);
		Dialog dialog = getDialog();
		// With gravity LEFT|TOP, x and y act as offsets from the top-left corner, in pixels read
		// from dimen_global_24 and dimen_global_96.
		WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
		wl.gravity = Gravity.LEFT | Gravity.TOP;
		wl.y = getResources().getDimensionPixelSize(R.dimen.dimen_global_96);
		wl.x = getResources().getDimensionPixelSize(R.dimen.dimen_global_24);
		dialog.getWindow().setAttributes(wl);
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reply_me_button:
			actionListener.confirm(REPLY_ME_KEY);
			break;
		case R.id.my_reply_button:
			actionListener.confirm(MY_REPLY_KEY);
			break;
		case R.id.refer_mine_button:
			actionListener.confirm(REFER_MINE_KEY);
			break;
		default:
			break;
		}
		// This is reached after any click, so an unmatched id still closes the dialog without
		// calling the listener.
		dismiss();
	}
}
