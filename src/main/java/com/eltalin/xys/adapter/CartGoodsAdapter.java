/*
 * Lists cart goods as order-style rows with an icon, name, price, quantity, attributes and an
 * optional gift area, binding each row from the CartGoods at its position. getCount and getGoods
 * read the same list handed to the constructor. getView recycles rows through a holder stored in
 * the view tag. Gifts are handed to the GoodsBenefits view only when the entry lists at least one.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.NewCountCartResult;
import com.eltalin.xys.view.GoodsBenefits;
import com.xys.xys.R;

import java.util.List;

public class CartGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<NewCountCartResult.CartGoods> goods;

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	public CartGoodsAdapter(Context context,
			List<NewCountCartResult.CartGoods> goods) {
		super();
		glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	/**
	 * Returns the list's entry at the index; getItem goes through here.
	 */
	public NewCountCartResult.CartGoods getGoods(int index) {
		return goods.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartGoodsHolder holder;
		// A row is inflated only when no view is recycled; all seven child views are looked up
		// once and kept in the holder.
		if (convertView == null) {
			holder = new CartGoodsHolder();
			convertView = inflater.inflate(R.layout.list_order_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.order_good_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_good_name);
			holder.colorView = (TextView) convertView
					.findViewById(R.id.order_good_color);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_good_price);
			holder.numView = (TextView) convertView
					.findViewById(R.id.order_good_num);
			holder.bonusLayout = (RelativeLayout) convertView
					.findViewById(R.id.order_good_bonus_2);
			holder.benefitsView = (GoodsBenefits) convertView
					.findViewById(R.id.order_good_bonus_list);

			convertView.setTag(holder);
		} else {
			holder = (CartGoodsHolder) convertView.getTag();
		}
		// A null entry skips all binding, so a recycled row keeps what it showed before.
		NewCountCartResult.CartGoods item = goods.get(position);
		if (item != null) {
			holder.nameView.setText(item.getName());

			holder.priceView
					.setText("¥" + String.format("%.2f", item.getPrice()));
			// The quantity is appended to its label as is.
			holder.numView.setText("数量:" + item.getNum());
			// Empty or null attribute text clears the field, so a recycled row does not show
			// another item's attributes.
			if (!TextUtils.isEmpty(item.getAttr())) {
				holder.colorView.setText("规格:" + item.getAttr());
			} else {
				holder.colorView.setText("");
			}
			String imagePath = item.getImages();

			// The placeholder resets the recycled icon before the image path is handed to the
			// loader.
			holder.icon.setImageResource(R.drawable.default_bg_220_220);
			imageLoader.loadImage(glideManager, holder.icon, imagePath);

			List<String> gifts = item.getGift();
			// A null or empty gift list hides the bonus layout; otherwise the layout is shown and
			// the gifts are passed to the benefits view.
			if (gifts != null && gifts.size() != 0) {
				holder.bonusLayout.setVisibility(View.VISIBLE);
				holder.benefitsView.setGifts(item.getGift());
			} else {
				holder.bonusLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private static class CartGoodsHolder {
		private ImageView icon;
		private TextView nameView;
		private TextView priceView;
		private TextView numView;
		private TextView colorView;
		private RelativeLayout bonusLayout;
		private GoodsBenefits benefitsView;
	}
}
