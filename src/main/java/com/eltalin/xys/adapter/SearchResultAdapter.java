/*
 * Lists keyword search results in the same row layout as the hot-sale list. Each row shows a
 * thumbnail, name, current and struck-through market price, sales and review counts, and an
 * optional brief line. The add-to-cart button from that layout is hidden on every bind, and no
 * click listeners are attached here. Rows are recycled through a holder in the view tag, and
 * getView indexes the shared result list directly for every field.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.SearchKeyWordResult.SearchResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	/**
	 * The constructor replaces this initial empty list with the caller's list, which may be null,
	 * in which case getCount reports 0.
	 */
	private List<SearchResult> searchResults = new ArrayList<SearchResult>();

	public SearchResultAdapter(Context context, List<SearchResult> results) {
		this.glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.searchResults = results;
	}

	@Override
	public int getCount() {
		return searchResults == null ? 0 : searchResults.size();
	}

	@Override
	public Object getItem(int position) {
		return searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchResultHolder holder;
		// A row is inflated only when nothing is recycled; every child view, including the hidden
		// add-cart button, is looked up once into the holder.
		if (convertView == null) {
			holder = new SearchResultHolder();
			convertView = inflater.inflate(
			        R.layout.content_main_mail_down_hotsale, null);
			holder.icon = (ImageView) convertView
			        .findViewById(R.id.img_hotsale_one);
			holder.nameView = (TextView) convertView
			        .findViewById(R.id.hotsale_product_name);
			holder.addCartButton = (Button) convertView
			        .findViewById(R.id.hot_sale_add_cart);
			holder.newPriceView = (TextView) convertView
			        .findViewById(R.id.hotsale_new_price);
			holder.oldPriceView = (TextView) convertView
			        .findViewById(R.id.hotsale_old_price);
			// Set once per inflated row; the flag lives on the view's paint, so it stays when the
			// row is reused. It is added to the paint's other flags.
			holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.paidCountView = (TextView) convertView
			        .findViewById(R.id.pay_num);
			holder.reviewCountView = (TextView) convertView
			        .findViewById(R.id.creatical_num);
			holder.briefView = (TextView) convertView
			        .findViewById(R.id.hotsale_product_function);
			holder.itemArea = convertView
			        .findViewById(R.id.hot_sele_item_area);
			convertView.setTag(holder);
		}
		else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		// The item area tag is rewritten on every bind, so it always matches the position now
		// shown by a recycled row.
		holder.itemArea.setTag(position);
		// A shop price of 0 puts the market price into the current-price field, making both price
		// fields equal; any other shop price is shown instead.
		if (searchResults.get(position).getShop() == 0)
			holder.newPriceView.setText("¥"
			        + String.valueOf(searchResults.get(position).getMarket()));
		else
			holder.newPriceView.setText("¥"
			        + String.valueOf(searchResults.get(position).getShop()));
		// A brief of "0" hides the brief line, and any other brief shows it; setting VISIBLE again
		// is needed because a recycled row may have been hidden.
		if (searchResults.get(position).getBrief().equals("0"))
			holder.briefView.setVisibility(View.GONE);
		else {
			holder.briefView.setVisibility(View.VISIBLE);
			holder.briefView.setText(searchResults.get(position).getBrief());
		}

		// The layout is shared with the hot-sale rows, so its add-cart button is hidden on each
		// bind.
		holder.addCartButton.setVisibility(View.GONE);
		holder.nameView.setText(searchResults.get(position).getName());
		holder.oldPriceView.setText("¥"
		        + String.valueOf(searchResults.get(position).getMarket()));
		holder.paidCountView.setText(String.valueOf(searchResults.get(position)
		        .getSales()) + "人付款");

		holder.reviewCountView.setText(String.valueOf(searchResults.get(
		        position).getReviews() + "人评论"));

		// The thumbnail address is passed to the loader without a size.
		imageLoader.loadImage(glideManager, holder.icon, searchResults
		        .get(position).getImg_thumb());
		return convertView;
	}

	private static class SearchResultHolder {
		private ImageView icon;
		private TextView nameView;
		private TextView newPriceView;
		private TextView oldPriceView;
		private TextView paidCountView;
		private TextView reviewCountView;
		private Button addCartButton;
		private TextView briefView;
		private View itemArea;
	}
}
