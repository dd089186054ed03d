/*
 * Binds a list of brand details into rows that show a brand name and a logo, loaded through
 * ImageLoader with a Glide request manager tied to the given context. Rows are recycled through a
 * BrandViewHolder kept in the row's tag. Clicking a logo attaches a BrandPreDrawListener to that
 * image.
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
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.BrandListResult.BrandDetail;
import com.xys.xys.R;

import java.util.List;

/**
 * 商城首页 品牌Adapter
 */
public class BrandAdapter extends BaseAdapter implements OnClickListener {

	private RequestManager requestManager;
	private LayoutInflater inflater;
	private List<BrandDetail> brands;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public Object getItem(int position) {
		return getBrand(position);
	}

	public BrandAdapter(Context context, List<BrandDetail> brands) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.brands = brands;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows, so no row is requested for it.
		return brands == null ? 0 : this.brands.size();
	}

	public BrandDetail getBrand(int position) {
		return this.brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BrandViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new BrandViewHolder();
			// The row is inflated without a parent. The click listener and holder are set up once
			// per new row, and recycled rows reuse them through the tag.
			convertView = inflater.inflate(R.layout.item_mall_brand, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.mall_brand_image);
			viewHolder.name = (TextView) convertView.findViewById(R.id.mall_brand_name);
			viewHolder.image.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BrandViewHolder) convertView.getTag();
		}

		BrandDetail brand = brands.get(position);

		if (brand != null) {
			viewHolder.name.setText(brand.getBrandName());
			// The placeholder is set first so a recycled row does not keep showing the previous
			// brand's logo while the new one loads.
			viewHolder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, viewHolder.image, brand.getBrandLogo());
		}

		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This reads the BrandViewHolder from the tag of the row holding the clicked image and
		// registers a one-shot pre-draw listener on its image.
		case R.id.mall_brand_image:
			BrandViewHolder viewHolder = (BrandViewHolder) ((View) view.getParent()).getTag();
			viewHolder.image.getViewTreeObserver().addOnPreDrawListener(new BrandPreDrawListener(this, viewHolder));
			break;
		}
	}

	static class BrandViewHolder {
		ImageView image;
		TextView name;

		private BrandViewHolder() {}
	}

}
