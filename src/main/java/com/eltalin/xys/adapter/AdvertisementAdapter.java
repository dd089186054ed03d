/*
 * Shows a list of advertisements as picture-only rows, one per list entry, with each row's image
 * loaded from the entry's ad code through the shared ImageLoader and a Glide RequestManager bound
 * to the constructor's context. The constructor fixes the inflater, the request manager and one
 * square image size. getView then reuses recycled rows through the holder kept in each row's tag.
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

public class AdvertisementAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<Advertisement> advertisements;
	private int imageSize;

	public AdvertisementAdapter(Context context, List<Advertisement> ads) {
		this.glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.advertisements = ads;
		// The one size is passed as both width and height on every load, so all ad images are
		// requested square.
		imageSize = ScreenUtil.getImageSize(context);
	}

	@Override
	public int getCount() {
		return advertisements == null ? 0 : advertisements.size();
	}

	@Override
	public Object getItem(int position) {
		return advertisements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvertisementHolder holder;
		// A new row is inflated only when no recycled view is offered; its holder is stored in the
		// view tag so later calls skip the findViewById lookup.
		if (convertView == null) {
			holder = new AdvertisementHolder();
			convertView = inflater.inflate(R.layout.list_main_advertise_item,
					null);
			holder.image = (ImageView) convertView.findViewById(
					R.id.list_advertise_cell_image);
			convertView.setTag(holder);
		}
		else {
			holder = (AdvertisementHolder) convertView.getTag();
		}
		Advertisement advertise = advertisements.get(position);
		// A null entry is skipped entirely, leaving a recycled row with its earlier picture.
		if (advertise != null) {
			// The default drawable replaces whatever picture the recycled row held before the new
			// address is handed to the loader.
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(glideManager, holder.image,
					advertise.getAdCode(), imageSize, imageSize);
		}
		return convertView;
	}

	static class AdvertisementHolder {
		private ImageView image;
	}
}
