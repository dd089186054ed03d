/*
 * Binds search-result goods into hot-sell rows showing an image, name, price with a ¥ prefix and a
 * sales count. Rows are recycled through a HotSellViewHolder stored in the row's tag. Images load
 * through ImageLoader with a Glide request manager tied to the constructing context.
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
import com.eltalin.xys.model.entry.SearchResult.SearchData;
import com.xys.xys.R;

import java.util.List;

public class HotSellAdapter extends BaseAdapter {

	private RequestManager requestManager;
	private LayoutInflater inflater;

	private List<SearchData> goods;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public Object getItem(int position) {
		return getGood(position);
	}

	public HotSellAdapter(Context context, List<SearchData> goods) {

		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return this.goods == null ? 0 : this.goods.size();
	}

	public SearchData getGood(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are simply the row positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HotSellViewHolder viewHolder = null;

		if (convertView == null) {
			// Views are looked up only when a row is first inflated. Recycled rows get them from
			// the tag.
			convertView = inflater.inflate(R.layout.list_main_hotsell_item, null);
			viewHolder = new HotSellViewHolder();

			viewHolder.image = (ImageView) convertView.findViewById(R.id.main_hotsell_image);
			viewHolder.description = (TextView) convertView.findViewById(R.id.main_hotsell_descript);
			viewHolder.price = (TextView) convertView.findViewById(R.id.main_hotsell_price);
			viewHolder.salesCount = (TextView) convertView.findViewById(R.id.main_hotsell_sellcount);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HotSellViewHolder) convertView.getTag();
		}

		// The placeholder goes in before the load so a recycled row does not show the previous
		// goods' image meanwhile.
		viewHolder.image.setImageResource(R.drawable.default_bg_220_220);
		imageLoader.loadImage(requestManager, viewHolder.image, goods.get(position).getGoodsImg());
		viewHolder.description.setText(goods.get(position).getGoodsName());
		// Whatever getShopPrice returns is concatenated after ¥, so 59.9 shows as ¥59.9. The sales
		// count is appended the same way after its label.
		viewHolder.price.setText("¥" + goods.get(position).getShopPrice());
		viewHolder.salesCount.setText("销量: " + goods.get(position).getSalesNumber());

		return convertView;
	}

	static class HotSellViewHolder {
		private ImageView image;
		private TextView description;
		private TextView price;
		private TextView salesCount;
	}
}
