/*
 * Supplies one row per goods entry of a single order, showing a thumbnail, name, attribute text,
 * price and quantity. The constructor keeps the caller's list and builds a Glide request manager
 * and an inflater from the given context. getView recycles rows through a view holder kept in each
 * row's tag and fills them from getGoods. The shared ImageLoader instance is handed this adapter's
 * request manager for every thumbnail it loads.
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
import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

public class OrderGoodsAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<GoodOrderListResult.GoodsOrder.Goods> goods;
	private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

	public OrderGoodsAdapter2(Context context, List<GoodOrderListResult.GoodsOrder.Goods> goods) {
		this.goods = goods;
		// Glide.with runs once here, so every row reuses one request manager instead of building
		// one per getView call.
		this.requestManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows rather than failing.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}
	
	public GoodOrderListResult.GoodsOrder.Goods getGoods(int position) {
		// A position outside the list throws IndexOutOfBoundsException; a null entry is returned
		// as it is, and getView then skips binding.
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder;
		if (convertView == null) {
			holder = new GoodsViewHolder();
			// Inflated with a null parent, so the list view supplies layout params when it
			// attaches the row.
			convertView = inflater.inflate(R.layout.list_order_item, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.order_good_icon);
			holder.name = (TextView) convertView.findViewById(R.id.order_good_name);
			holder.color = (TextView) convertView.findViewById(R.id.order_good_color);
			holder.price = (TextView) convertView.findViewById(R.id.order_good_price);
			holder.num = (TextView) convertView.findViewById(R.id.order_good_num);

			// The holder rides on the row's tag, so a recycled row skips the findViewById lookups
			// in the else branch.
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}

		GoodOrderListResult.GoodsOrder.Goods good = getGoods(position);
		// A null entry leaves a recycled row showing whatever the previous item put there.
		if (good != null) {
            imageLoader.loadImage(requestManager, holder.thumb, good.getGoodsThumb());
			holder.name.setText(good.getGoodsName());
			holder.color.setText(good.getGoodsAttr());
			// The value is appended exactly as getPrice returns it, e.g. 12.5 gives "¥12.5"; a
			// quantity of 2 gives "×2".
			holder.price.setText("¥" + good.getPrice());
			holder.num.setText("×" + good.getNum());
		}
		return convertView;
	}

	private static class GoodsViewHolder {
		private ImageView thumb;
		private TextView name;
		private TextView color;
		private TextView price;
		private TextView num;
	}
}
