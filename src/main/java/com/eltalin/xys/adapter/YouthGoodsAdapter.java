/*
 * Lists a subject's goods as rows with an image, name, shop price and sales count. getView
 * inflates a row only when none is offered for reuse, caches its views in a holder kept as the
 * tag, and on each bind fills the text from getGood before handling the image. The image view gets
 * a placeholder on every bind, and a remote load runs only when the good has an image URL. A null
 * list shows as zero rows.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.SubjectGoodResult.SubjectGood;
import com.xys.xys.R;

import java.util.List;

public class YouthGoodsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SubjectGood> goods;
	private RequestManager requestManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public YouthGoodsAdapter(Context context, List<SubjectGood> goods) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	/**
	 * Throws for an out-of-range position. The list view asks only for positions below getCount.
	 */
	public SubjectGood getGood(int position) {
		return goods.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getGood(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		YouthGoodsHolder holder;
		if (convertView == null) {
			holder = new YouthGoodsHolder();
			// Inflated with no parent, so the row root's layout parameters are not applied against
			// the list.
			view = inflater.inflate(R.layout.item_youth, null);

			holder.image = (ImageView) view.findViewById(R.id.youth_image);
			holder.brand = (TextView) view.findViewById(R.id.youth_good_brand);
			holder.price = (TextView) view.findViewById(R.id.youth_good_price);
			holder.saleCount = (TextView) view
					.findViewById(R.id.youth_good_sale_count);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (YouthGoodsHolder) view.getTag();
		}

		SubjectGood good = getGood(position);
		if (good != null) {
			holder.brand.setText(good.getGoodsName());
			// Price and sales count are written with String.valueOf, so they appear in their plain
			// Java string form with no currency sign or formatting added.
			holder.price.setText(String.valueOf(good.getShopPrice()));
			holder.saleCount.setText(String.valueOf(good.getSalesNumber()));
			// The placeholder goes in first so a recycled row's old image is not shown while
			// loading, nor for a good without one. TextUtils.isEmpty treats null as empty, so the
			// load runs only for a non-empty image URL.
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			if(!TextUtils.isEmpty(good.getGoodsImg())){
				imageLoader
						.loadImage(requestManager, holder.image, good.getGoodsImg());
			}
		}
		return view;
	}

	private static class YouthGoodsHolder {
		ImageView image;
		TextView brand;
		TextView price;
		TextView saleCount;
	}
}
