/*
 * Lists orders waiting for a review, each with its goods in a nested OrderGoodsAdapter2 list, a
 * totals line, an item count and a confirm control. The confirm control is tagged with the row
 * position at every bind, and onClick forwards that position to the listener given to setListener.
 * Goods, totals and count are filled only for status 4 orders whose goods list is not null.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

public class ToCommentAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private List<GoodOrderListResult.GoodsOrder> orders;

	private OnCommentListener listener;

	public ToCommentAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
		this.context = context;
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}
	
	public GoodOrderListResult.GoodsOrder getOrder(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;

		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.list_order_tomark_item, null);

			holder.goodsList = (ListView) convertView.findViewById(R.id.order_all_item_list);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.list_order_item_total_price);
			holder.numView = (TextView) convertView.findViewById(R.id.list_order_item_num);
			holder.confirmButton = (TextView) convertView.findViewById(R.id.confirm_comment);

			// Attached only when the row is first inflated; the tag below is what tells rows
			// apart.
			holder.confirmButton.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// Reset on every bind, so a recycled row reports its current position.
		holder.confirmButton.setTag(position);
		GoodOrderListResult.GoodsOrder order = orders.get(position);
		if (order != null) {
			List<GoodOrderListResult.GoodsOrder.Goods> goods = order.getGoods();
			// 设置该订单的商品信息
			if (order.getStatus() == 4 && goods != null) {
				OrderGoodsAdapter2 goodsAdapter = new OrderGoodsAdapter2(context, goods);
				holder.goodsList.setAdapter(goodsAdapter);
				// 设置总价和件数
				holder.totalPriceView.setText("合计: ￥" + order.getTotalFee() + "(运费: ￥" + order.getShippingFee() + " 优惠: ￥"
						+ order.getDiscount());
				holder.numView.setText("共计:" + order.getCount() + "件商品");
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.confirm_comment:
			// The tag is the Integer set in getView, unboxed back to the row position.
			int position = (Integer) view.getTag();
			if (listener != null) {
				listener.onCommentClick(position);
			}
			break;
		default:
			break;
		}
	}
	
	public void setListener(OnCommentListener listener) {
		this.listener = listener;
	}

	public interface OnCommentListener {
		/**
		 * Receives a list position, which getOrder turns back into an order.
		 */
		public void onCommentClick(int position);
	}

	/**
	 * getView fills goodsList, confirmButton, numView and totalPriceView once per inflated row and
	 * stores the holder in the row's tag.
	 */
	private static class CommentViewHolder {
		private ListView goodsList;

		private TextView confirmButton;

		private TextView numView;
		private TextView totalPriceView;

		private EditText commentEdit;

		private RatingBar goodsRatingBar;
		private RatingBar serviceRatingBar;
		private RatingBar deliveryRatingBar;
	}
}
