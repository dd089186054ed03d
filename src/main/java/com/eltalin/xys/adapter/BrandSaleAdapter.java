/*
 * Shows a list of brand goods, each row with an image, goods name, price and sales count. One
 * Glide RequestManager, bound to the context given at construction, serves every row. Each bind
 * resets the image to a placeholder before starting the load, so a recycled row does not show the
 * previous item's picture while the new one loads.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.BrandDetailResult.BrandData;
import com.xys.xys.R;

import java.util.List;

/**
 * Reuses the goods row layout item_youth and its view ids, filled from brand data.
 */
public class BrandSaleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BrandData> brands;
	private RequestManager requestManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public BrandSaleAdapter(Context context, List<BrandData> brands) {
		super();
		// Glide.with ties every request here to the lifecycle of this context.
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.brands = brands;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return brands == null ? 0 : brands.size();
	}

	public BrandData getBrand(int position) {
		// No null or range check. The list only asks for positions below getCount, which is 0 when
		// the list is null.
		return brands.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBrand(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandHolder holder;
		View view;
		if (convertView == null) {
			holder = new BrandHolder();
			// With a null parent, the layout root's own layout parameters are not applied.
			view = inflater.inflate(R.layout.item_youth, null);

			holder.image = (ImageView) view.findViewById(R.id.youth_image);
			holder.brand = (TextView) view.findViewById(R.id.youth_good_brand);
			holder.price = (TextView) view.findViewById(R.id.youth_good_price);
			holder.saleCount = (TextView) view
					.findViewById(R.id.youth_good_sale_count);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BrandHolder) view.getTag();
		}

		// A null entry skips binding, so the row keeps the recycled view's content.
		BrandData good = getBrand(position);
		if (good != null) {
			holder.brand.setText(good.getGoodsName());
			// e.g. a shop price of 99 shows as "¥99".
			holder.price.setText("¥" + good.getShopPrice() + "");
			// Concatenating with "" keeps a numeric value from reaching setText(int), which would
			// treat it as a string resource id.
			holder.saleCount.setText("" + good.getSalesNumber());
			// The placeholder goes in first. Unlike YouthGoodsAdapter, the load runs even for an
			// empty image URL.
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, holder.image, good.getGoodsImg());
		}
		return view;
	}

	private static class BrandHolder {
		ImageView image;
		TextView brand;
		TextView price;
		TextView saleCount;
	}
}
