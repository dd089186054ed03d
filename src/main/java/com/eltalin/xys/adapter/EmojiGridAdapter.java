/*
 * Fills a grid with emoji images, one cell per drawable id from EmojiResources.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eltalin.xys.util.EmojiResources;
import com.xys.xys.R;

public class EmojiGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] emojiIds;

	public EmojiGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// The id array is fetched once; getCount and getItem both follow its length and order.
		emojiIds = EmojiResources.getEmojiResIds();
	}

	@Override
	public int getCount() {
		return emojiIds.length;
	}

	@Override
	public Object getItem(int position) {
		return emojiIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_emoji_item, null);
		}
		// There is no view holder, so the ImageView is looked up on every bind, including for
		// recycled cells.
		ImageView imageView = (ImageView) convertView.findViewById(R.id.emoji);
		imageView.setImageResource(emojiIds[position]);
		return convertView;
	}

}
