/*
 * Shows blocked users as rows with avatar, name, signature, age and a delete button, and reports
 * delete taps to a BlacklistDeleteListener. The adapter itself is the click handler for the button
 * in every row. getView writes the current position into the button's tag on each bind, and
 * onClick reads it back and forwards it. Because rows are recycled, the tag has to be rewritten on
 * every bind rather than only at inflation, or a tap would report the position the row first
 * showed.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.BlacklistListResult.BlackList;
import com.xys.xys.R;

import java.util.List;

public class BlacklistAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private List<BlackList> blacklist;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private BlacklistDeleteListener deleteListener;
	private RequestManager requestManager;

	public BlacklistAdapter(Context context, List<BlackList> blacklist) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.blacklist = blacklist;
	}

	@Override
	public int getCount() {
		return blacklist == null ? 0 : blacklist.size();
	}

	@Override
	public Object getItem(int position) {
		return blacklist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		BlacklistHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.list_blacklist_item, null);
			holder = new BlacklistHolder();

			holder.avatar = (ImageView) view
					.findViewById(R.id.blacklist_item_head_image);
			holder.name = (TextView) view
					.findViewById(R.id.blacklist_item_username);
			holder.description = (TextView) view
					.findViewById(R.id.blacklist_item_descript);
			holder.ageText = (TextView) view
					.findViewById(R.id.blacklist_item_age);
			holder.deleteButton = (Button) view
					.findViewById(R.id.blacklist_item_delete);
			// Registered once at inflation. The same handler serves every recycled row, so only
			// the tag changes from bind to bind.
			holder.deleteButton.setOnClickListener(this);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BlacklistHolder) view.getTag();
		}

		BlackList user = blacklist.get(position);
		if (user != null) {
			// The default head is set first so a recycled row does not show the previous user's
			// avatar while the new one loads.
			holder.avatar.setImageResource(R.drawable.default_head);
			imageLoader.loadImage(requestManager, holder.avatar,
					user.getAvatar());

			holder.deleteButton.setTag(position);

			holder.name.setText(user.getUsername());
			// A null or empty signature shows fixed placeholder text instead of a blank line.
			if (user.getSuggest() == null || user.getSuggest().isEmpty()) {
				holder.description.setText("暂无个性签名");
			} else {
				holder.description.setText(user.getSuggest());
			}
			holder.ageText.setText(String.valueOf(user.getNowyear()));
		}
		return view;
	}

	private static class BlacklistHolder {
		private ImageView avatar;
		private TextView name;
		private TextView description;
		private TextView ageText;
		private Button deleteButton;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blacklist_item_delete:
			// The tag holds the boxed position set in getView. The index is unboxed even when no
			// listener is set.
			int index = (Integer) v.getTag();
			if (deleteListener != null) {
				deleteListener.onDelete(index);
			}
			break;
		default:
			break;
		}
	}

	public void setDeleteListener(BlacklistDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public static interface BlacklistDeleteListener {
		void onDelete(int position);
	}
}
