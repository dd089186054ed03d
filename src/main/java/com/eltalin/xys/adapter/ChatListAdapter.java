/*
 * Binds a list of IMMessage objects to chat rows in a ListView, placing each message on the left
 * or right by its direction and showing it as system text, text or an image. getView inflates or
 * reuses a row and caches its views in a ChatViewHolder. It then runs updateBurnState, followed by
 * the text, bubble, image and head helpers, which share the two LayoutParams and two text colors
 * prepared in the constructor. Taps on heads and bubbles come back through onClick, which reads
 * the IMMessage stored as the bubble's tag and forwards it to the registered OnChatActionListener.
 * refreshMessage rebinds one visible row in place instead of redrawing the whole list.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.entry.IMMessage;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.util.BitmapUtil;
import com.eltalin.xys.util.DateUtil;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.view.EmojiTextView;
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

import org.litepal.util.LogUtil;

public class ChatListAdapter extends BaseAdapter implements OnClickListener {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater inflater;
	private List<IMMessage> messages;
	private RequestManager requestManager;
	/**
	 * These two LayoutParams objects are shared by every row; updateBurnState swaps a row's
	 * content view between them.
	 */
	private LinearLayout.LayoutParams wrapParams;
	private LinearLayout.LayoutParams halfWidthParams;
	/**
	 * Resolved once in the constructor; direction 1 rows use leftTextColor and all other rows use
	 * rightTextColor.
	 */
	private int leftTextColor;
	private int rightTextColor;
	private OnChatActionListener listener;
	/**
	 * Kept only so refreshMessage can find and rebind an on-screen child row.
	 */
	private ListView listView;

	public ChatListAdapter(Context context, List<IMMessage> messages,
			ListView listView) {
		this.requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.listView = listView;
		this.messages = messages;
		wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Half the screen width, computed once; for example, a 1080 px wide screen gives bubbles
		// 540 px wide.
		halfWidthParams = new LinearLayout.LayoutParams(
				ScreenUtil.getScreenWidth(context) / 2, LayoutParams.WRAP_CONTENT);
		leftTextColor = context.getResources().getColor(R.color.color_global_1);
		rightTextColor = context.getResources().getColor(R.color.color_global_8);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked to index it.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_chat_item, null);
			viewHolder = new ChatViewHolder();
			viewHolder.rightHead = (RoundedCornerImage) convertView
					.findViewById(R.id.chat_list_right_head);
			viewHolder.leftHead = (RoundedCornerImage) convertView
					.findViewById(R.id.chat_list_left_head);
			viewHolder.space = (Space) convertView
					.findViewById(R.id.chat_list_item_space);
			viewHolder.contentView = convertView
					.findViewById(R.id.chat_list_content);
			viewHolder.textContent = (EmojiTextView) convertView
					.findViewById(R.id.chat_list_text_content);
			// Link detection and the movement method are set once per inflated row, so recycled
			// rows keep them without repeating the setup.
			viewHolder.textContent
					.setAutoLinkMask(Linkify.ALL);
			viewHolder.textContent.setMovementMethod(LinkMovementMethod
					.getInstance());
			viewHolder.imgContent = (ImageView) convertView
					.findViewById(R.id.chat_list_img_content);
			viewHolder.leftIcon = (TextView) convertView
					.findViewById(R.id.chat_list_item_left_icon);
			viewHolder.rightIcon = (TextView) convertView
					.findViewById(R.id.chat_list_item_right_icon);
			viewHolder.systemMsg = (TextView) convertView
					.findViewById(R.id.chat_system_msg);
			viewHolder.outArea = convertView
					.findViewById(R.id.chat_out_area);
			// The adapter is the single click listener for every row; onClick tells the targets
			// apart by view id.
			viewHolder.contentView.setOnClickListener(this);
			viewHolder.leftHead.setOnClickListener(this);
			viewHolder.rightHead.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChatViewHolder) convertView.getTag();
		}
		if (messages != null) {
			IMMessage message = messages.get(position);
			// The bubble's tag is reset on every bind so that onClick on a recycled row reads the
			// message it currently shows, not an older one.
			viewHolder.contentView.setTag(message);
			// Runs before the type branch, for every type including "5", because it resets layout
			// params, selectability and the side icons, which recycled rows may still carry.
			updateBurnState(viewHolder, message);
			String msgType = message.getMsgType();
			// Type "5" hides the whole out area and shows the message content in the systemMsg
			// view alone.
			if ("5".equals(msgType)) {
				viewHolder.systemMsg.setVisibility(View.VISIBLE);
				viewHolder.outArea.setVisibility(View.GONE);
				viewHolder.systemMsg.setText(message.getContent());
			} else {
				viewHolder.outArea.setVisibility(View.VISIBLE);
				// every tenth item shows the send time
				if(position % 10 == 0){
					viewHolder.systemMsg.setVisibility(View.VISIBLE);
					viewHolder.systemMsg.setText(DateUtil.formatTime(message.getSendTime(), "yy-MM-dd HH:mm"));
				}else{
					viewHolder.systemMsg.setVisibility(View.GONE);
				}
				if ("1".equals(msgType)) {
					showTextContent(viewHolder.imgContent,
							viewHolder.textContent, message.getDirection(),
							message.getSelfDesturbStatu(), message.getContent());
					setTextColorByDirection(viewHolder.textContent,
							message.getDirection());
					setBubbleBackground(viewHolder.contentView,
							viewHolder.space, message.getDirection());
				} else if ("3".equals(msgType) || "4".equals(msgType)) {
					// These head settings are overridden by setHeadImage below, which sets head
					// visibility by direction for every type.
					viewHolder.leftHead.setVisibility(View.INVISIBLE);
					viewHolder.rightHead.setVisibility(View.VISIBLE);
					setBubbleBackground(viewHolder.contentView,
							viewHolder.space, message.getDirection());
					showImageContent(viewHolder.imgContent,
							viewHolder.textContent, msgType,
							message.getImgLocalUrl(), message.getImgBigUrl(),
							message.getSelfDesturbStatu(),
							message.getDirection());
				}
			}
			// Runs for every message type, so the head visibility left by the branches above is
			// always replaced here.
			setHeadImage(viewHolder.leftHead, viewHolder.rightHead,
					message.getOtherHeadImg(), message.getDirection());
		}
		return convertView;
	}

	/**
	 * For status 1 or 2, shows the icon on the side matching the direction and makes the text
	 * unselectable. Status 2 shows the remaining seconds on the icon, while status 1 shows an
	 * empty icon with a different background. Any other status hides both icons and restores
	 * wrap-size bubbles.
	 */
	private void updateBurnState(ChatViewHolder viewHolder, IMMessage message) {
		if (message.getSelfDesturbStatu() == 1
				|| message.getSelfDesturbStatu() == 2) {
			viewHolder.textContent.setTextIsSelectable(false);
			TextView icon;
			if (message.getDirection() == 1) {
				viewHolder.rightIcon.setVisibility(View.VISIBLE);
				viewHolder.leftIcon.setVisibility(View.GONE);
				icon = viewHolder.rightIcon;
			} else {
				viewHolder.leftIcon.setVisibility(View.VISIBLE);
				viewHolder.rightIcon.setVisibility(View.GONE);
				icon = viewHolder.leftIcon;
			}
			if (message.getSelfDesturbStatu() == 2) {
				// Only status-2 text longer than 12 characters is capped at half the screen width;
				// for example, 13 characters take halfWidthParams and 12 take wrapParams.
				if (message.getMsgType().equals("1")
						&& message.getContent().length() > 12) {
					viewHolder.contentView.setLayoutParams(halfWidthParams);
				} else {
					viewHolder.contentView.setLayoutParams(wrapParams);
				}
				icon.setText(String.valueOf(message.getRemainSeconds()));
				icon.setBackgroundResource(R.drawable.special_chat_countdown2_1);
			} else {
				viewHolder.contentView.setLayoutParams(wrapParams);
				icon.setText("");
				icon.setBackgroundResource(R.drawable.special_chat_locked2_1);
			}
		} else {
			viewHolder.textContent.setTextIsSelectable(true);
			viewHolder.leftIcon.setVisibility(View.GONE);
			viewHolder.rightIcon.setVisibility(View.GONE);
			viewHolder.contentView.setLayoutParams(wrapParams);
		}
	}

	/**
	 * For status 1 with direction 1, a fixed prompt replaces the content. Every other combination
	 * shows the real content, and the image view is always hidden.
	 */
	public void showTextContent(ImageView imgContent, EmojiTextView textContent,
			int direction, int burnStatus, String content) {
		imgContent.setVisibility(View.GONE);
		textContent.setVisibility(View.VISIBLE);
		if (burnStatus == 1 && direction == 1) {
			textContent.setText("[文本]点击查看");
		} else {
			textContent.setText(content);
		}
	}

	private void setTextColorByDirection(TextView textContent, int direction) {
		if (direction == 1) {
			textContent.setTextColor(leftTextColor);
		} else {
			textContent.setTextColor(rightTextColor);
		}
	}

	/**
	 * Direction 1 gets the left bubble background and hides the space view; any other direction
	 * gets the right background and shows it.
	 */
	private void setBubbleBackground(View contentView, View space, int direction) {
		if (direction == 1) {
			contentView.setBackgroundResource(R.drawable.chat_content_left_bg);
			space.setVisibility(View.GONE);
		} else {
			contentView.setBackgroundResource(R.drawable.chat_content_right_bg);
			space.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The default head is set before the asynchronous load so a recycled row does not show the
	 * previous head while loading. Direction 1 loads the message's other-party URL; otherwise the
	 * URL comes from LoginChecker.
	 */
	private void setHeadImage(ImageView leftHead, ImageView rightHead,
			String headUrl, int direction) {
		if (direction == 1) {
			rightHead.setVisibility(View.INVISIBLE);
			leftHead.setVisibility(View.VISIBLE);
			leftHead.setImageResource(R.drawable.default_head);
			imageLoader.loadImage(requestManager, leftHead, headUrl);
		} else {
			leftHead.setVisibility(View.INVISIBLE);
			rightHead.setVisibility(View.VISIBLE);
			rightHead.setImageResource(R.drawable.default_head);
			imageLoader.loadImage(requestManager, rightHead, LoginChecker.getInstance().getHeadImageUrl());
		}

	}

	/**
	 * Shows the placeholder drawable first. For status 1 with direction 1 it stops there. Type "3"
	 * then loads bigUrl through ImageLoader, and any other type decodes the local file.
	 */
	public void showImageContent(ImageView imgContent, TextView textContent,
			String msgType, String localUrl, String bigUrl, int burnStatus,
			int direction) {
		imgContent.setVisibility(View.VISIBLE);
		textContent.setVisibility(View.GONE);
		imgContent.setImageResource(R.drawable.chat_burn_after_reading_picture);
		if (burnStatus == 1 && direction == 1) {
			return;
		}
		if ("3".equals(msgType)) {
			imageLoader.loadImage(requestManager, imgContent, bigUrl);
		} else {
			// The local file is decoded within a 130 by 150 dp bound; if decoding returns null,
			// the placeholder set above stays.
			Bitmap bitmap = BitmapUtil.decodeBitmap(localUrl, ScreenUtil
					.dp2px(130f), ScreenUtil.dp2px(150f));
			if (bitmap != null) {
				imgContent.setImageBitmap(bitmap);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_list_left_head:
			if (listener != null) {
				listener.onHeadClick(true);
			}
			break;

		case R.id.chat_list_right_head:
			if (listener != null) {
				listener.onHeadClick(false);
			}
			break;
		case R.id.chat_list_content:
			IMMessage message = (IMMessage) v.getTag();
			LogUtil.d("onClick_IMMessage == " + message);
			if (message != null) {
				if ((message.getSelfDesturbStatu() == 1 || message
						.getSelfDesturbStatu() == 2)
						&& message.getDirection() == 1) {
					if (listener != null) {
						listener.onMessageClick(message);
					}
				} else {
					String msgType = message.getMsgType();
					if ("3".equals(msgType)) {
						if (listener != null) {
							listener.onImageClick(message.getImgBigUrl());
						}
					}
				}
			}
			break;

		}

	}

	public static interface OnChatActionListener {
		void onHeadClick(boolean left);

		void onMessageClick(IMMessage message);

		void onImageClick(String url);
	}

	public void setListener(OnChatActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Scans only the visible positions and rebinds the first row whose message id matches. If the
	 * message is off screen, nothing is done, because getView will bind it when it scrolls in.
	 */
	public void refreshMessage(String messageId) {
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();
		for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
			IMMessage message = (IMMessage) listView.getItemAtPosition(i);
			// Null-aware comparison: a null messageId matches a message whose id is also null.
			if (messageId == null ? message.getMsgId() == null
					: messageId.equals(message.getMsgId())) {
				// Child views are indexed from the first visible position; for example, position
				// 12 with first visible 10 is child 2.
				View child = listView.getChildAt(i - firstVisiblePosition);
				getView(i, child, listView);
				break;
			}
		}
	}

	/**
	 * Caches the row's views once per inflation so rebinding avoids repeated findViewById lookups.
	 */
	private static class ChatViewHolder {
		private RoundedCornerImage rightHead, leftHead;
		private ImageView imgContent;
		private TextView leftIcon, rightIcon;
		private EmojiTextView textContent;
		private View outArea, contentView;
		private Space space;
		private TextView systemMsg;
	}

}
