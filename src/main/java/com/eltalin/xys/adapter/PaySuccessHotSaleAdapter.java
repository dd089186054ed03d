/*
 * Backs a grid of hot-sale products with the list given to the constructor. getView inflates a
 * cell only when none is recycled, caches its four views in a ProductViewHolder kept as the view's
 * tag, and on every call rebinds both prices, the name and the thumbnail from the item at that
 * position. Thumbnails go through the shared ImageLoader with one Glide RequestManager bound to
 * the constructor's context, so the loads follow that context's lifecycle. The list is held by
 * reference, so a caller that changes it must call notifyDataSetChanged for the grid to see it.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.HotSaleResult;
import com.xys.xys.R;

import java.util.List;

/**
 * Grid adapter for hot-sale products. Each cell shows the current price, the struck-through
 * original price, the name and a thumbnail.
 */
public class PaySuccessHotSaleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * May be null: getCount then reports 0, so the grid asks for no cells and getItem and getView
	 * are not reached.
	 */
	private List<HotSaleResult.Data> data;
	private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

	public PaySuccessHotSaleAdapter(Context context, List<HotSaleResult.Data> data) {
		// Made once and shared by every cell, so each thumbnail request is tied to the lifecycle
		// of the context passed in.
		this.requestManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductViewHolder holder;

		if (convertView == null) {
			holder = new ProductViewHolder();

			// Inflated with a null root, so the layout parameters on the XML root are dropped and
			// the grid gives the cell its own.
			convertView = inflater.inflate(R.layout.pay_success_grid_item, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.pay_good_name);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.pay_good_image);
			holder.marketPriceView = (TextView) convertView.findViewById(R.id.pay_good_big_price);
			holder.priceView = (TextView) convertView.findViewById(R.id.pay_good_price);
			
			// This is set once per inflated view, and the flag stays on the reused Paint. It is
			// added to the paint's other flags.
			holder.marketPriceView.getPaint().setFlags(holder.marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			// A recycled cell already carries its holder, so the findViewById lookups are skipped
			// and only the data is rebound.
			holder = (ProductViewHolder) convertView.getTag();
		}
		// A promote price of 0 means there is no promotion, so the market price is shown instead.
		// For example, promote 0 and market 59 give "现价:¥59", while promote 49 gives "现价:¥49".
		if (data.get(position).getPromotePrice() == 0) {
			holder.priceView.setText("现价:¥" + String.valueOf(data.get(position).getMarketPrice()));
		} else {
			holder.priceView.setText("现价:¥" + String.valueOf(data.get(position).getPromotePrice()));
		}
		holder.nameView.setText(data.get(position).getGoodsName());
		
		holder.marketPriceView.setText("原价:¥" + String.valueOf(data.get(position).getMarketPrice()));
		// The placeholder is set first so a reused cell does not show the previous product's image
		// while the new one loads.
		holder.thumbView.setImageResource(R.drawable.default_bg_220_220);
        imageLoader.loadImage(requestManager,holder.thumbView,data.get(position).getGoodsThumb());
		return convertView;
	}

	class ProductViewHolder {
		private TextView nameView;
		private TextView marketPriceView;
		private TextView priceView;
		private ImageView thumbView;
	}
}
