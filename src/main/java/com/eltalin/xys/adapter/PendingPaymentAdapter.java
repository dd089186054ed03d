/*
 * Shows pending-payment orders, each with its goods in a nested OrderGoodsAdapter2 list, a status
 * label, a totals line and delete and pay buttons. getView stamps both buttons with the row
 * position, and onClick reads that position back and passes it to the listener given to
 * setListener. Callbacks therefore receive a list position, which getOrder turns back into an
 * order. Only status 1 orders get the label, the pay panel and the goods list; every order gets
 * the totals and item count.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

public class PendingPaymentAdapter extends BaseAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private List<GoodOrderListResult.GoodsOrder> orders;
	private Context context;
	private OnPendingActionListener listener;
	private int statusColor;

	public PendingPaymentAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
		this.context = context;

		// Read once here, so each bind reuses the same color value.
		statusColor = context.getResources().getColor(R.color.color_global_11);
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PendingPaymentViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_order_all_item, null);

			holder = new PendingPaymentViewHolder();
			holder.goodsList = (ListView) convertView.findViewById(R.id.order_all_item_list);
			holder.statusView = (TextView) convertView.findViewById(R.id.order_status);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.list_order_item_total_price);
			holder.totalNumView = (TextView) convertView.findViewById(R.id.list_order_item_total_num);
			
			holder.receiveLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_receive);
			holder.payLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_pay);
			holder.dealFinishLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_deal_finish);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_comment);

			holder.deleteButton = (Button) convertView.findViewById(R.id.pay_delete);
			holder.payButton = (Button) convertView.findViewById(R.id.order_all_item_pay_button);

			// The adapter handles both buttons of every row and tells them apart by view id.
			holder.deleteButton.setOnClickListener(this);
			holder.payButton.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (PendingPaymentViewHolder) convertView.getTag();
		}
		// Tags are reset on every bind, before the null check, so a recycled row's buttons report
		// the position now shown.
		holder.deleteButton.setTag(position);
		holder.payButton.setTag(position);
		GoodOrderListResult.GoodsOrder order = getOrder(position);
		if (order != null) {
			List<GoodOrderListResult.GoodsOrder.Goods> goods = order.getGoods();
			// 状态1：待付款
			if (order.getStatus() == 1) {
				holder.statusView.setText("待付款");

				holder.statusView.setTextColor(statusColor);
				// 设置该订单的商品信息
				holder.receiveLayout.setVisibility(View.GONE);
				holder.payLayout.setVisibility(View.VISIBLE);
				holder.dealFinishLayout.setVisibility(View.GONE);
				holder.commentLayout.setVisibility(View.GONE);

				// With null goods, the nested list keeps the adapter from its previous bind.
				if (goods != null) {
					OrderGoodsAdapter2 goodsAdapter = new OrderGoodsAdapter2(context, goods);
					holder.goodsList.setAdapter(goodsAdapter);
				}
			}
			// A total of 100, shipping of 10 and discount of 5 give "合计：¥100（运费：¥10优惠：¥5）".
			String totalStr = "合计：¥" + order.getTotalFee() + "（运费：¥" + order.getShippingFee() + "优惠：¥" + order.getDiscount() + "）";
			holder.totalPriceView.setText(totalStr);
			holder.totalNumView.setText("共计：" + order.getCount() + "件商品");
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		int position;
		switch (view.getId()) {
		case R.id.order_all_item_pay_button:
			// The tag is the Integer set in getView, unboxed back to the row position.
			position = (Integer) view.getTag();
			if (listener != null) {
				listener.onPayClick(position);
			}
			break;
		case R.id.pay_delete:
			position = (Integer) view.getTag();
			if (listener != null) {
				listener.onDeleteClick(position);
			}
			break;
		default:
			break;
		}
	}
	public OnPendingActionListener getListener() {
		return listener;
	}

	public void setListener(OnPendingActionListener listener) {
		this.listener = listener;
	}
	/**
	 * Callbacks receive list positions, not order ids as OrderListAdapter's listener does.
	 */
	public interface OnPendingActionListener {
		public void onDeleteClick(int position);
		public void onPayClick(int position);
	}
	private static class PendingPaymentViewHolder {
		private ListView goodsList;

		private TextView statusView;
		private TextView totalPriceView;
		private TextView totalNumView;

		private RelativeLayout receiveLayout;
		private RelativeLayout payLayout;
		private RelativeLayout dealFinishLayout;
		private RelativeLayout commentLayout;

		private Button deleteButton;
		private Button payButton;
	}
}
