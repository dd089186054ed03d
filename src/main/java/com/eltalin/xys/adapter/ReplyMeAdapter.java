/*
 * Binds the list of replies addressed to the user. Each row shows the replier's avatar, name and
 * time, the message and subject text, the fname value, and an age badge whose background depends
 * on gender. The mode passed to the constructor is never changed afterwards and only affects
 * styling applied when a row is first inflated. The list is read by reference, and a null list
 * gives zero rows.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.ReplyMeResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 消息列表适配器
 */

public class ReplyMeAdapter extends BaseAdapter implements View.OnClickListener {
	
	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private ReplyMeListener listener;

	/**
	 * Set once in the constructor and read only while inflating rows.
	 */
	private int mode;
	/**
	 * Resolved once from resources here so each inflated row does not look the colour up again.
	 */
	private int highlightColor;
	private List<ReplyMeResult.ReplymeInfo> messages;

	public ReplyMeAdapter(Context context, List<ReplyMeResult.ReplymeInfo> messages, int mode) {
		this.messages = messages;
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.mode = mode;
		highlightColor = context.getResources().getColor(R.color.color_global_9);
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessageAt(position);
	}
	
	/**
	 * Typed accessor used by both getItem and getView; List.get throws for a position outside the
	 * list.
	 */
	public ReplyMeResult.ReplymeInfo getMessageAt(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ReplyMeViewHolder holder;
		if (contentView == null) {
			holder = new ReplyMeViewHolder();
			contentView = inflater.inflate(R.layout.list_msg_item, null);
			holder.headImage = (ImageView) contentView.findViewById(R.id.msg_item_head);
			holder.nickname = (TextView) contentView.findViewById(R.id.msg_item_nickname);
			holder.timer = (TextView) contentView.findViewById(R.id.msg_item_timer);
			holder.replyPost = (TextView) contentView.findViewById(R.id.msg_item_reply_post);
			holder.replyContent = (TextView) contentView.findViewById(R.id.msg_item_reply_content);
			holder.replyPostTheme = (TextView) contentView.findViewById(R.id.msg_item_reply_post_theme);
			holder.age = (TextView) contentView.findViewById(R.id.msg_item_age);
			// 模式3时内容使用高亮颜色
			if (mode == 3) {
				// Applied at inflation only; since mode never changes after construction, every
				// recycled holder already carries the right colour.
				holder.replyContent.setTextColor(highlightColor);
			}
			contentView.setTag(holder);
		} else {
			holder = (ReplyMeViewHolder) contentView.getTag();
		}
		
		ReplyMeResult.ReplymeInfo message = getMessageAt(position);
		imageLoader.loadImage(requestManager, holder.headImage, message.getAvatar());
		holder.nickname.setText(message.getAuthor());
		holder.timer.setText(message.getDateline());
		// The pairing is crossed on purpose of the layout: the reply-post view gets getMessage and
		// the reply-content view gets getSubject.
		holder.replyPost.setText(message.getMessage());
		holder.replyContent.setText(message.getSubject());
		holder.replyPostTheme.setText(message.getFname());
		// An age of -1 is shown as 0; any other value is printed as it is.
		if (message.getAge() == -1) {
			holder.age.setText("0");
		} else {
			holder.age.setText(String.valueOf(message.getAge()));
		}
		// Gender 1 picks the male badge background, and every other value picks the other badge.
		if (message.getGender() == 1) {
			holder.age.setBackgroundResource(R.drawable.making_a_list_gender_man2_1);
		} else {
			holder.age.setBackgroundResource(R.drawable.making_a_list_gender2_1);
		}
		return contentView;
	}
	
	private static class ReplyMeViewHolder {
		private ImageView headImage;
		private TextView nickname;
		private TextView timer;
		private TextView replyPost;
		private TextView replyContent;
		private TextView replyPostTheme;
		private TextView age;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
		}
	}
	
	/**
	 * Stores the single callback; a later call replaces the earlier one.
	 */
	public void setListener(ReplyMeListener listener) {
		this.listener = listener;
	}

	public static interface ReplyMeListener {
		public void onReplyClick(int position);
		public void onPostClick(int position);
	}

}
