/*
 * Shows hot-sale goods as rows with a thumbnail, name, current and struck-through market price,
 * sales count and review count, plus an add-to-cart button. Each row's button and item area carry
 * the row position in their tags and share this adapter as their click listener. onClick reads the
 * view id to pick the action and passes the stored position to an optional OnItemClickListener.
 * Rows are recycled through a holder kept in the view tag, so only data binding runs on reuse.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xys.xys.R;

import java.util.List;

public class HotSaleAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private RequestManager glideManager;
	private List<com.eltalin.xys.model.entry.HotSaleResult.Data> hotSales;
	private OnItemClickListener listener;

	public HotSaleAdapter(Context context,
			List<com.eltalin.xys.model.entry.HotSaleResult.Data> hotSales) {
		this.glideManager = Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.hotSales = hotSales;

	}

	@Override
	public int getCount() {
		return hotSales == null ? 0 : hotSales.size();
	}

	@Override
	public Object getItem(int position) {
		return hotSales.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HotSaleHolder holder;
		if (convertView == null) {
			holder = new HotSaleHolder();
			convertView = inflater.inflate(
					R.layout.content_main_mail_down_hotsale, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_hotsale_one);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.hotsale_product_name);
			holder.newPriceView = (TextView) convertView
					.findViewById(R.id.hotsale_new_price);
			holder.oldPriceView = (TextView) convertView
					.findViewById(R.id.hotsale_old_price);
			// Set once per inflated row, added to the paint's other flags.
			holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.paidCountView = (TextView) convertView
					.findViewById(R.id.pay_num);
			holder.reviewCountView = (TextView) convertView
					.findViewById(R.id.creatical_num);
			holder.addCartButton = (Button) convertView
					.findViewById(R.id.hot_sale_add_cart);
			holder.itemArea = convertView
					.findViewById(R.id.hot_sele_item_area);
			// Listeners are attached once per inflated row; the tapped row is identified by the
			// position tag that is rewritten on every bind.
			holder.addCartButton.setOnClickListener(this);
			holder.itemArea.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (HotSaleHolder) convertView.getTag();
		}
		// Tags are set on every call, not only at inflation, because a recycled row may now stand
		// for another position.
		holder.addCartButton.setTag(position);
		holder.itemArea.setTag(position);

		// When the promote price is 0, the market price fills the current-price field, so both
		// price fields show the same value; any other promote price is shown as is.
		if (hotSales.get(position).getPromotePrice() == 0)
			holder.newPriceView.setText("¥"
					+ String.valueOf(hotSales.get(position).getMarketPrice()));
		else
			holder.newPriceView
					.setText("¥"
							+ String.valueOf(hotSales.get(position)
									.getPromotePrice()));

		holder.nameView.setText(hotSales.get(position).getGoodsName());
		holder.oldPriceView.setText("¥"
				+ String.valueOf(hotSales.get(position).getMarketPrice()));
		holder.paidCountView.setText(String.valueOf(hotSales.get(position)
				.getSalesNumber()) + "人付款");
		holder.reviewCountView.setText(String.valueOf(hotSales.get(position)
				.getReviewsNumber() + "人评论"));
		// The placeholder replaces the recycled thumbnail before the goods thumbnail address is
		// passed to the loader.
		holder.image.setImageResource(R.drawable.default_bg_220_220);
		imageLoader.loadImage(glideManager, holder.image, hotSales.get(position)
				.getGoodsThumb());
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	private static class HotSaleHolder {
		private ImageView image;
		private TextView nameView;
		private TextView newPriceView;
		private TextView oldPriceView;
		private TextView paidCountView;
		private TextView reviewCountView;
		private Button addCartButton;
		private View itemArea;
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so only the item area and the add-cart button reach the
		// listener; both cast their tag back to the Integer position set in getView.
		switch (v.getId()) {

		case R.id.hot_sele_item_area:
			if (listener != null)
				listener.onItemClick((Integer) v.getTag());
			break;
		case R.id.hot_sale_add_cart:
			if (listener != null)
				listener.onAddCartClick((Integer) v.getTag());
			break;
		default:
			break;
		}

	}

	/**
	 * Receives row positions: onItemClick comes from the item area and onAddCartClick from the
	 * add-cart button.
	 */
	public interface OnItemClickListener {

		void onItemClick(int position);

		void onAddCartClick(int position);
	}
}
