/*
 * Renders goods search results as rows with an image, the goods name, a price after the ¥ sign and
 * the sales count. Rows are inflated once and reused through a holder. A null list gives zero
 * rows, and entries are read from the caller's list on each call.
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
import com.eltalin.xys.model.entry.SearchResult;
import com.xys.xys.R;

import java.util.List;

public class YouthSearchAdapter extends BaseAdapter {
	
	private RequestManager requestManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater inflater;
	
	private List<SearchResult.SearchData> items;

	/**
	 * The request manager is bound to the given context once and reused for every goods image.
	 */
	public YouthSearchAdapter(Context context, List<SearchResult.SearchData> list) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.items = list;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSearchData(position);
	}

	/**
	 * Typed accessor behind getItem; List.get throws for a position outside the list.
	 */
	public SearchResult.SearchData getSearchData(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		YouthSearchViewHolder holder;
		if (contentView == null) {
			holder = new YouthSearchViewHolder();
			contentView = inflater.inflate(R.layout.search_result_item, null);
			holder.image = (ImageView) contentView.findViewById(R.id.youth_image);
			holder.brand = (TextView) contentView.findViewById(R.id.youth_good_brand);
			holder.price = (TextView) contentView.findViewById(R.id.youth_good_price);
			holder.saleCount = (TextView) contentView.findViewById(R.id.youth_good_sale_count);
			contentView.setTag(holder);
		} else {
			holder = (YouthSearchViewHolder) contentView.getTag();
		}
		
		SearchResult.SearchData data = items.get(position);
		// A null entry skips binding, leaving the recycled row's earlier content visible.
		if (data != null) {
			holder.brand.setText(data.getGoodsName());
			holder.price.setText("\u00A5" + data.getShopPrice());
			// If getSalesNumber returns an int, String.valueOf keeps setText from treating the
			// number as a string resource id.
			holder.saleCount.setText(String.valueOf(data.getSalesNumber()));
			// The placeholder is set first so a recycled row does not show the previous goods
			// image while the new one loads.
			holder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, holder.image, data.getGoodsImg());
		}
		
		return contentView;
	}
	
	private static class YouthSearchViewHolder {
		private ImageView image;
		private TextView brand;
		private TextView price;
		private TextView saleCount;
	}

}
