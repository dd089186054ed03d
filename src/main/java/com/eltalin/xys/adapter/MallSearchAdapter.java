/*
 * Feeds a list view with product search results: each row shows a thumbnail, the name, a brief
 * description, a member price and a struck-through market price. The caller's list is kept by
 * reference, so getCount and getView read whatever it holds when they run, and a null list gives
 * zero rows. getView inflates a row only when no recycled view is passed in. It caches the row's
 * child views in a holder stored as the view's tag, then rebinds every field from the item at that
 * position.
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
import com.eltalin.xys.model.entry.SearchKeyWordResult;
import com.xys.xys.R;

import java.util.List;

public class MallSearchAdapter extends BaseAdapter {
	
	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private List<SearchKeyWordResult.SearchResult> results;

	/**
	 * Glide's request manager is bound to this context once here and reused for every thumbnail
	 * load.
	 */
	public MallSearchAdapter(Context context, List<SearchKeyWordResult.SearchResult> results) {
		this.requestManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.results = results;
	}

	@Override
	public Object getItem(int position) {
		return getResult(position);
	}

	/**
	 * Typed form of getItem, also used by callers that need the result object; List.get throws for
	 * a position outside the list.
	 */
	public SearchKeyWordResult.SearchResult getResult(int position) {
		return results.get(position);
	}

	@Override
	public int getCount() {
		return results == null ? 0 : results.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		MallSearchViewHolder holder;
		if (contentView == null) {
			holder = new MallSearchViewHolder();
			contentView = inflater.inflate(R.layout.malllist_item, null);
			holder.image = (ImageView) contentView.findViewById(R.id.commodityImage);
			holder.name = (TextView) contentView.findViewById(R.id.commodityName);
			holder.desc = (TextView) contentView.findViewById(R.id.commodityDesc);
			holder.vipPrice = (TextView) contentView.findViewById(R.id.vipPrice);
			holder.normalPrice = (TextView) contentView.findViewById(R.id.normalPrice);
			// The strike-through flag is added only when a row is inflated, and recycled rows keep
			// it, so rebinding does not repeat it.
			holder.normalPrice.getPaint().setFlags(holder.normalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			contentView.setTag(holder);
		} else {
			holder = (MallSearchViewHolder) contentView.getTag();
		}
		
		SearchKeyWordResult.SearchResult result = results.get(position);
		imageLoader.loadImage(requestManager, holder.image, result.getImg_thumb());
		holder.name.setText(result.getName());
		holder.desc.setText(result.getBrief());
		// Whatever the price getters return is appended as text after the ¥ sign, with no rounding
		// or formatting here.
		holder.vipPrice.setText("\u00A5" + result.getShop());
		holder.normalPrice.setText("\u00A5" + result.getMarket());
		
		return contentView;
	}
	
	private static class MallSearchViewHolder {
		private ImageView image;
		private TextView name;
		private TextView desc;
		private TextView vipPrice;
		private TextView normalPrice;
	}

}
