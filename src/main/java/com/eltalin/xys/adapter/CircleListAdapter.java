/*
 * Shows CircleForumResult.ThreadInfo entries as rows with an icon, name, description, hardness
 * label, divider and follow button. getView stores each row's position as the follow button's tag,
 * and onClick reads it back to tell the OnFollowClickListener which row was tapped. Whether the
 * follow button shows is fixed per adapter at construction.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.CircleForumResult;
import com.xys.xys.R;

import java.util.List;

public class CircleListAdapter extends BaseAdapter implements OnClickListener {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater inflater;
	private boolean showFollowButton;
	private OnFollowClickListener listener;
	private RequestManager requestManager;
	private List<CircleForumResult.ThreadInfo> circles;

	public CircleListAdapter(Context context,
			List<CircleForumResult.ThreadInfo> circles, boolean showFollowButton) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.showFollowButton = showFollowButton;
		this.circles = circles;
	}

	/**
	 * Convenience constructor that always shows the follow button.
	 */
	public CircleListAdapter(Context context,
			List<CircleForumResult.ThreadInfo> circles) {
		this(context, circles, true);
	}

	@Override
	public int getCount() {
		return circles == null ? 0 : circles.size();
	}

	@Override
	public Object getItem(int position) {
		return circles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_circle_item, null);
			viewHolder = new CircleViewHolder();
			viewHolder.followButton = (TextView) convertView
					.findViewById(R.id.circle_item_follow_button);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.circle_item_image);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.circle_item_name);
			viewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.circle_item_discript);
			viewHolder.hardnessView = (TextView) convertView
					.findViewById(R.id.circle_item_hardness);
			viewHolder.divider = convertView
					.findViewById(R.id.circle_item_line);
			// One listener, the adapter itself, serves the follow button of every row.
			viewHolder.followButton.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CircleViewHolder) convertView.getTag();
		}
		CircleForumResult.ThreadInfo circle = circles.get(position);
		// Icons load with high priority through the shared ImageLoader and the Glide request
		// manager tied to the context.
		imageLoader.loadImage(requestManager, viewHolder.icon,
				circle.getIcon(), Priority.HIGH);
		viewHolder.nameView.setText(circle.getName());
		viewHolder.descriptionView.setText(circle.getDescription());
		viewHolder.hardnessView.setText("硬度：" + circle.getHardness());
		// Reset on each bind because a recycled button would otherwise report its old row's
		// position.
		viewHolder.followButton.setTag(position);
		// Only hot == 1 gets the left drawable; the else branch clears it so a recycled row does
		// not keep it.
		if (circle.getHot() == 1) {
			viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.community_circle_list_hot, 0, 0, 0);
		} else {
			viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					0, 0);
		}

		// The last row gets a different divider color only when the list has more than one item.
		// For example, in 5 items position 4 takes color_global_8, while a single item at position
		// 0 keeps the normal divider color.
		if (position == circles.size() - 1 && position > 0) {
			viewHolder.divider.setVisibility(View.VISIBLE);
			viewHolder.divider.setBackgroundResource(R.color.color_global_8);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
			viewHolder.divider
					.setBackgroundResource(R.color.app_base_list_divide_color);
		}
		if (showFollowButton) {
			viewHolder.followButton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE, so the button still takes up its space in the row.
			viewHolder.followButton.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	static class CircleViewHolder {
		private ImageView icon;
		private TextView nameView;
		private TextView descriptionView;
		private TextView hardnessView;
		private TextView followButton;
		private View divider;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.circle_item_follow_button:
			// Unboxes the position stored in getView; the tag is always an Integer set there.
			int position = (Integer) v.getTag();
			if (listener != null) {
				listener.onFollowClick(position);
			}
			break;
		}
	}

	public static interface OnFollowClickListener {
		void onFollowClick(int position);
	}

	public void setListener(OnFollowClickListener listener) {
		this.listener = listener;
	}

}
