/*
 * Shows picked photo paths as rows with one extra slot at the end that holds an add button. Each
 * photo row carries its position on the trash button and the image area. This adapter is their
 * shared click listener and routes add, trash and area taps to an OnPhotoListener by view id.
 * Photos are loaded at 100 by 100 after a placeholder is set.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xys.xys.R;

import java.util.List;

public class PhotoAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<String> photoPaths;
	private OnPhotoListener listener;

	public PhotoAdapter(Context context, List<String> photoPaths) {
		glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.photoPaths = photoPaths;
	}

	@Override
	public int getCount() {
		// One more than the number of paths: for 3 paths the count is 4, positions 0 to 2 show
		// photos and position 3 is the add slot. A null list gives just the add slot.
		return photoPaths == null ? 1 : photoPaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return photoPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_horizen_photo_item,
					null);
			holder = new PhotoHolder();

			holder.area = convertView.findViewById(R.id.photo_list_image_area);
			holder.image = (ImageView) convertView
					.findViewById(R.id.photo_list_image);
			holder.trashButton = (ImageView) convertView
					.findViewById(R.id.photo_list_image_trash);
			holder.addButton = (ImageView) convertView
					.findViewById(R.id.photo_add_button);
			holder.trashButton.setOnClickListener(this);
			holder.addButton.setOnClickListener(this);
			holder.area.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		// Position tags are refreshed on every bind because recycled rows move between positions;
		// the add button needs no tag since it has only one meaning.
		holder.trashButton.setTag(position);
		holder.area.setTag(position);
		// The last position is always the add slot, so photoPaths is only indexed for positions
		// below the path count.
		if (position == getCount() - 1) {
			holder.addButton.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
		} else {
			String photoPath = photoPaths.get(position);
			holder.addButton.setVisibility(View.GONE);

			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(glideManager, holder.image, photoPath, 100,
					100);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_list_image_trash:
			// position is declared here and reused by the area case below, since all cases of a
			// switch share one scope.
			int position = (Integer) v.getTag();
			if (listener != null) {
				listener.onTrashClick(position);
			}
			break;
		case R.id.photo_add_button:
			if (listener != null) {
				listener.onAddClick();
			}
			break;
		// Area taps report the photo's position, the same tag the trash button carries.
		case R.id.photo_list_image_area:
			position = (Integer) v.getTag();
			if (listener != null) {
				listener.onAreaClick(position);
			}
			break;
		}
	}

	public void setOnPhotoListener(OnPhotoListener listener) {
		this.listener = listener;
	}

	private static class PhotoHolder {
		private View area;
		private ImageView image;
		private ImageView trashButton;
		private ImageView addButton;
	}

	/**
	 * Callbacks for the three tappable parts: the trash and area callbacks receive the row
	 * position, and the add callback receives none.
	 */
	public interface OnPhotoListener {
		void onAddClick();

		void onTrashClick(int position);

		void onAreaClick(int position);
	}
}
