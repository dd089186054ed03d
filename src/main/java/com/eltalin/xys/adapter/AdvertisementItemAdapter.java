/*
 * Backs a list of advertisement picture rows with the same row layout and loading steps as
 * AdvertisementAdapter, but reports each row's position as its id. It also exposes
 * getAdvertisement so callers can fetch the entry behind a position. Rows are recycled through a
 * holder kept in the view tag, and every image is requested at one square size computed from the
 * context at construction.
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
import com.eltalin.xys.model.entry.AdvertisementResult.Advertisement;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.List;

public class AdvertisementItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<Advertisement> advertisements;
	private int imageSize;

	@Override
	public Object getItem(int position) {
		// Same lookup as getAdvertisement, so an index outside 0 to getCount()-1 throws from the
		// list.
		return getAdvertisement(position);
	}

	public AdvertisementItemAdapter(Context context, List<Advertisement> ads) {
		this.glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.advertisements = ads;
		imageSize = ScreenUtil.getImageSize(context);
	}

	@Override
	public int getCount() {
		return advertisements == null ? 0 : advertisements.size();
	}

	public Advertisement getAdvertisement(int index) {
		return advertisements.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvertisementItemHolder holder;
		// A row is inflated only when no recycled view is offered; the holder in the tag lets
		// reused rows skip the view lookups.
		if (convertView == null) {
			holder = new AdvertisementItemHolder();
			convertView = inflater.inflate(R.layout.list_main_advertise_item,
					null);
			holder.image = (ImageView) convertView.findViewById(
					R.id.list_advertise_cell_image);
			convertView.setTag(holder);
		}
		else {
			holder = (AdvertisementItemHolder) convertView.getTag();
		}
		Advertisement advertise = advertisements.get(position);
		// Null entries are left unbound, so a reused row keeps its previous picture; otherwise the
		// placeholder is set first and then the ad code is loaded at imageSize by imageSize.
		if (advertise != null) {
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(glideManager, holder.image,
					advertise.getAdCode(), imageSize, imageSize);
		}
		return convertView;
	}

	static class AdvertisementItemHolder {
		private ImageView image;
	}
}
