/*
 * Shows BuyLimitResult.BuyData items as grid cells with a thumbnail, name, promote price and
 * struck-through market price. Thumbnails load through the shared ImageLoader with a Glide request
 * manager tied to the context.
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
import com.eltalin.xys.model.entry.BuyLimitResult;
import com.xys.xys.R;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater inflater;
	private RequestManager requestManager;
	private List<BuyLimitResult.BuyData> buyDataList;

	public GoodsGridAdapter(Context context, List<BuyLimitResult.BuyData> buyDataList) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.buyDataList = buyDataList;
	}

	@Override
	public int getCount() {
		// A null list yields zero cells, so getView never indexes it.
		return buyDataList == null ? 0 : buyDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return buyDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GoodsViewHolder();
			convertView = inflater.inflate(R.layout.buy_griditem, null);
			viewHolder.thumb = (ImageView) convertView
					.findViewById(R.id.goods_thumb);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.goods_name);
			viewHolder.promotePriceView = (TextView) convertView
					.findViewById(R.id.promote_price);
			viewHolder.marketPriceView = (TextView) convertView
					.findViewById(R.id.buy_market_price);
			// The strike-through flag is added once, at inflation; it stays on the recycled view's
			// paint, so later binds need not set it again.
			viewHolder.marketPriceView.getPaint().setFlags(
					viewHolder.marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsViewHolder) convertView.getTag();
		}
		BuyLimitResult.BuyData data = buyDataList.get(position);
		if (data != null) {
			// The placeholder is set before the asynchronous load so a reused cell does not show
			// the previous goods thumbnail while the new one loads.
			viewHolder.thumb.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, viewHolder.thumb,
					data.getGoodsThumb());
			viewHolder.nameView.setText(data.getGoodsName());
			// Both prices are shown with the yuan sign after the number, and the market price uses
			// the strike-through paint set at inflation.
			viewHolder.promotePriceView.setText(data.getPromotePrice() + "¥");
			viewHolder.marketPriceView.setText(data.getMarketPrice() + "¥");
		}
		return convertView;
	}

	private static class GoodsViewHolder {
		private ImageView thumb;
		private TextView nameView;
		private TextView promotePriceView;// 促销价格
		private TextView marketPriceView; // 市场价格
	}

}
