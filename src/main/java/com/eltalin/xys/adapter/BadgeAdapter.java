/*
 * Renders a list of Sex entries as either section headers or badges. Every row layout holds both a
 * title part and a detail part, and getView shows exactly one of them depending on the entry's
 * content text. This lets the same recycled row switch between a header and a badge. Views are
 * looked up once at inflation and cached in a BadgeHolder kept as the row's tag.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.BadgeResult.BadgeData.Sex;
import com.xys.xys.R;

import java.util.List;

public class BadgeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<Sex> items;
	private RequestManager requestManager;

	public BadgeAdapter(Context context, List<Sex> items) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows.
		return items == null ? 0 : items.size();
	}

	public Sex getBadge(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBadge(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BadgeHolder holder;
		View view;
		if (convertView == null) {
			// Inflated with no parent, so the row root's layout parameters are not applied against
			// the list.
			view = inflater.inflate(R.layout.item_badge, null);
			holder = new BadgeHolder();
			holder.icon = (ImageView) view.findViewById(R.id.item_badge_icon);
			holder.content = (TextView) view
					.findViewById(R.id.item_badge_content);
			holder.title = (TextView) view.findViewById(R.id.item_badge_title);
			holder.detail = (RelativeLayout) view
					.findViewById(R.id.item_badge_detail);
			holder.titlePart = (LinearLayout) view
					.findViewById(R.id.item_badge_title_part);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BadgeHolder) view.getTag();
		}

		Sex item = getBadge(position);
		if (item != null) {
			String title = item.getContent();
			// Content equal to either of these two fixed titles marks a section header, so only
			// the title part is shown and no image is loaded. Any other content, including null,
			// since equals on the constant returns false, is shown as a badge with its picture.
			if ("声优成就".equals(title) || "大众成就".equals(title)) {
				holder.titlePart.setVisibility(View.VISIBLE);
				holder.detail.setVisibility(View.GONE);
				holder.title.setText(item.getContent());
			} else {
				holder.titlePart.setVisibility(View.GONE);
				holder.detail.setVisibility(View.VISIBLE);
				holder.content.setText(item.getContent());
				imageLoader.loadImage(requestManager, holder.icon, item.getPic());
			}
		}
		return view;
	}

	static class BadgeHolder {
		ImageView icon;
		TextView content;
		TextView title;
		LinearLayout titlePart;
		RelativeLayout detail;
	}
}
