/*
 * Binds recommended matching goods into small tiles showing an image and a ¥ price, recycling
 * views through a RecommendViewHolder kept in the tile's tag.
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
import com.eltalin.xys.model.entry.CollocationResult.RecommendGoods;
import com.xys.xys.R;

import java.util.List;

/**
 * 商品详情下方推荐搭配适配器
 */
public class RecommendAdapter extends BaseAdapter {
	private RequestManager requestManager;
	private LayoutInflater inflater;

	private List<RecommendGoods> goods;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public Object getItem(int position) {
		return getGood(position);
	}

	public RecommendAdapter(Context context, List<RecommendGoods> goods) {
		this.requestManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// A null list yields zero tiles.
		return this.goods == null ? 0 : this.goods.size();
	}

	public RecommendGoods getGood(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every tile reports id 0, so ids do not tell tiles apart. getGood or getItem gives the
		// goods at a position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new RecommendViewHolder();
			// Inflated without a parent. The holder is built once per new tile and reused when the
			// tile is recycled.
			convertView = inflater.inflate(R.layout.item_mall_good_detail_recommend_match, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.mall_good_detail_recommend_image);
			viewHolder.price = (TextView) convertView.findViewById(R.id.mall_good_detail_recommend_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecommendViewHolder) convertView.getTag();
		}

		RecommendGoods recommendGoods = goods.get(position);
		// A null entry in the list leaves the tile's views as they are.
		if (recommendGoods != null) {
			viewHolder.price.setText("¥" + recommendGoods.getShopPrice());
			// The placeholder is set before the image request so a recycled tile does not show the
			// previous goods' image meanwhile.
			viewHolder.image.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(requestManager, viewHolder.image, recommendGoods.getGoodsImg());
		}
		return convertView;
	}

	private static class RecommendViewHolder {
		ImageView image;
		TextView price;
	}
}
