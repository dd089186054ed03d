/*
 * Feeds a banner carousel. In looping mode it reports Integer.MAX_VALUE rows and maps each
 * position back onto the banner list by remainder, so the view can scroll on without reaching an
 * end. Each row's clickable tag view carries the Banner bound to it, and the adapter itself is
 * that view's click listener, forwarding the Banner to an optional OnBannerClickListener. Looping
 * is on after construction and can be switched with setLooping.
 */
package com.eltalin.xys.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.controller.CustomeApplication;
import com.eltalin.xys.model.entry.Banner;
import com.xys.xys.R;

import java.util.List;

public class BannerAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<Banner> banners;
	private boolean looping;
	private int bannerCount;
	private OnBannerClickListener listener;

	/**
	 * When the activity is already finishing, Glide is bound to the application context instead of
	 * to the activity's lifecycle.
	 */
	public BannerAdapter(Activity context, List<Banner> banners) {
		if (context.isFinishing()) {
			this.glideManager = Glide.with(CustomeApplication.getAppContext());
		}
		else {
			this.glideManager = Glide.with(context);
		}
		this.inflater = LayoutInflater.from(context);
		this.banners = banners;
		if (banners != null) {
			// The count is taken once here, and getRealPosition divides by it; later changes to
			// the list's size do not change it.
			this.bannerCount = banners.size();
		}
		looping = true;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 in either mode. Looping gives MAX_VALUE so the view can keep
		// scrolling one way.
		return banners == null || bannerCount == 0 ? 0 : looping ? Integer.MAX_VALUE : banners
		        .size();
	}

	/**
	 * With looping on, positions wrap: for 3 banners, position 7 maps to 7 % 3 = 1. With looping
	 * off, the position is used as is.
	 */
	private int getRealPosition(int position) {
		return looping ? (position % bannerCount) : position;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder holder;
		if (convertView == null) {
			convertView = inflater
			        .inflate(R.layout.list_viewflipper_image_item, null);
			holder = new BannerHolder();
			holder.image = (ImageView) convertView
			        .findViewById(R.id.list_viewflipper_item_image);
			holder.tagView = convertView
			        .findViewById(R.id.list_viewflipper_item_tag);
			// Every tag view shares this adapter as its listener; onClick tells banners apart by
			// the Banner stored in the view's tag.
			holder.tagView.setOnClickListener(this);
			holder.image.setLayoutParams(new LayoutParams(
			        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			holder.image.setScaleType(ScaleType.FIT_XY);
			convertView.setTag(holder);
		}
		else {
			holder = (BannerHolder) convertView.getTag();
		}
		// The size check guards the real position against a list shorter than it; when the check
		// fails, the row keeps its old image and tag.
		if (banners.size() > getRealPosition(position)) {
			Banner banner = banners.get(getRealPosition(position));
			holder.tagView.setTag(banner);
			imageLoader.loadImage(glideManager, holder.image,
			        banner.getImgUrl());
		}

		return convertView;
	}

	public boolean isLooping() {
		return looping;
	}

	/**
	 * Returns this for chaining; the new mode only changes what getCount and getRealPosition
	 * report from then on.
	 */
	public BannerAdapter setLooping(boolean looping) {
		this.looping = looping;
		return this;
	}

	private static class BannerHolder {
		private ImageView image;
		private View tagView;
	}

	@Override
	public void onClick(View v) {
		// The tag is whatever getView last stored, so a view never bound to a banner passes null
		// to the listener.
		Banner banner = (Banner) v.getTag();
		if (listener != null) {
			listener.onBannerClick(banner);
		}
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		this.listener = listener;
	}

	public interface OnBannerClickListener {
		public void onBannerClick(Banner banner);
	}

}
