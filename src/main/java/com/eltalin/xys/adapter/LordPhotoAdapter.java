/*
 * Shows a person's photos as image rows, each loaded at 100 by 100 from the photo entry's getMag
 * value, which is also stored on the image view as its tag. The image view of every row uses this
 * adapter as its click listener. onClick hands the stored value to the OnPhotoClickListener when
 * one is set, either through setOnPhotoClickListener or through the public field.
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
import com.eltalin.xys.model.entry.LordCenterInfoResult.LordUserInfo;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class LordPhotoAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<LordUserInfo.Photos> photos = new ArrayList<LordUserInfo.Photos>();
	public  OnPhotoClickListener listener;
	public LordPhotoAdapter(Context context, List<LordUserInfo.Photos> photos) {
		this.glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.photos = photos;
	}
	
	@Override
	public int getCount() {
		return photos == null ? 0 : photos.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		LordPhotoHolder holder;
		if (convertView == null) {
			holder = new LordPhotoHolder();
			convertView = inflater.inflate(
					R.layout.lord_personcenten_info_image, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.lordpersoninfo_image1);
			// One listener per inflated row is enough; the clicked photo is identified by the tag
			// rewritten on each bind.
			holder.image.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (LordPhotoHolder) convertView.getTag();
		}
		// With entries present, the same value is both the click tag and the address loaded at 100
		// by 100; an empty list hides the image instead.
		if (photos.size() != 0) {
			// The tag is reset on every bind so a recycled image view reports the photo now shown
			// at this position.
			holder.image.setTag(photos.get(position).getMag());
			imageLoader.loadImage(glideManager, holder.image,
					photos.get(position).getMag(), 100, 100);
		}
		else if(photos.size() == 0){
			holder.image.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class LordPhotoHolder {
		private ImageView image;
	}
	public void setOnPhotoClickListener(OnPhotoClickListener listener) {
		this.listener = listener;
	}

	public interface OnPhotoClickListener {
		void onPhotoClick(String url);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the row image is registered, so this is the case that handles taps; the tag is cast
		// back to the String stored in getView.
		case R.id.lordpersoninfo_image1:
			String tag = (String) v.getTag();
			if (listener != null)
				listener.onPhotoClick(tag);
			break;
		default:
			break;
		}
	}
}
