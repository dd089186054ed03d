/*
 * Backs a horizontal strip of photos for a new post, plus one trailing add tile while fewer than
 * nine photos are present. Rows reuse views through a holder, and each bind writes the row
 * position as the tag of the trash button and the image area. The shared onClick reads that tag
 * back to tell the registered PhotoActionListener which photo was tapped or removed. The list is
 * held by reference, so the caller changes it and then refreshes the adapter.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.controller.circle.PostActivity;
import com.xys.xys.R;

import java.util.List;

/**
 * 发帖界面发送图片的列表适配器
 */
public class PostPhotoAdapter extends BaseAdapter implements
		View.OnClickListener {

	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<PostActivity.PostImage> photos;
	
	private PhotoActionListener listener;

	public PostPhotoAdapter(Context context, List<PostActivity.PostImage> list) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.photos = list;
	}

	@Override
	public int getCount() {
		// A null list gives a single add tile. With 3 photos the count is 4 and position 3 is the
		// add tile; at 9 or more photos the count equals the size and no add tile appears.
		return photos == null ? 1 : photos.size() >= 9 ? photos.size() : photos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		PhotoViewHolder holder;
		if (contentView == null) {
			contentView = inflater.inflate(
					R.layout.list_horizen_photo_item, null);
			holder = new PhotoViewHolder();
			holder.imageArea = contentView.findViewById(R.id.photo_list_image_area);
			holder.image = (ImageView) contentView
					.findViewById(R.id.photo_list_image);
			holder.trashButton = (ImageView) contentView
					.findViewById(R.id.photo_list_image_trash);
			holder.addButton = (ImageView) contentView.findViewById(R.id.photo_add_button);
			holder.trashButton.setOnClickListener(this);
			holder.addButton.setOnClickListener(this);
			holder.imageArea.setOnClickListener(this);
			contentView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) contentView.getTag();
		}
		// Positions are written on every bind, not only at inflation, because a recycled row may
		// now stand for a different position.
		holder.trashButton.setTag(position);
		holder.imageArea.setTag(position);
		// 最后一项在图片未满9张时显示为添加按钮
		if (position == getCount() - 1 && (photos == null || photos.size() < 9)) {
			holder.addButton.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
		} else {
			PostActivity.PostImage image = photos.get(position);
			holder.addButton.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			// The placeholder is set before the load so a recycled row does not keep showing the
			// previous photo while the new one arrives.
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, holder.image, image.getPath());
		}

		return contentView;
	}

	private static class PhotoViewHolder {
		private View imageArea;
		private ImageView image;
		private ImageView trashButton;
		private ImageView addButton;
	}

	/**
	 * The add button carries no position tag, so onAddClick takes no argument, while the other two
	 * cases unbox the Integer set in getView. Each case does nothing when no listener has been
	 * set.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_list_image_area:
			int position = (Integer) v.getTag();
			if (listener != null) {
				listener.onPhotoClick(position);
			}
			break;
		case R.id.photo_list_image_trash:
			int clickPosition = (Integer) v.getTag();
			if (listener != null) {
				listener.onRemoveClick(clickPosition);
			}
			break;
		case R.id.photo_add_button:
			if (listener != null) {
				listener.onAddClick();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only one listener is kept: a later call replaces the earlier one, and passing null stops
	 * click reporting.
	 */
	public void setListener(PhotoActionListener listener) {
		this.listener = listener;
	}

	public static interface PhotoActionListener {
		public void onPhotoClick(int position);
		public void onRemoveClick(int position);
		public void onAddClick();
	}

}
