/*
 * Shows orders awaiting receipt in the same row layout as PendingPaymentAdapter, revealing the
 * receive panel with its logistics and query buttons. Only rows whose order has status 3 are
 * bound: the label gets the status colour, the four panels switch, both buttons get this adapter
 * as click handler and the row position as tag, and the goods list gets an OrderGoodsAdapter2.
 * onClick turns the tag back into a position and forwards it to the listener, which setListener
 * assigns and which is also a public field.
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

import org.litepal.util.LogUtil;

public class ReceivingAdapter extends BaseAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private List<GoodOrderListResult.GoodsOrder> orders;
	private Context context;
	public OnReceivingActionListener listener;
	private int statusColor;

	public ReceivingAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
		this.context = context;

		// Read once here, so each bind reuses the same color value.
		statusColor = context.getResources().getColor(R.color.color_global_9);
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
		ReceivingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_order_all_item, null);

			holder = new ReceivingViewHolder();
			holder.goodsList = (ListView) convertView.findViewById(R.id.order_all_item_list);
			holder.statusView = (TextView) convertView.findViewById(R.id.order_status);

			holder.receiveLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_receive);
			holder.payLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_pay);
			holder.dealFinishLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_deal_finish);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_comment);

			holder.logisticsButton = (Button) convertView.findViewById(R.id.query_logistics);
			holder.queryButton = (Button) convertView.findViewById(R.id.order_all_item_query_button);

			// No click handlers are attached here; they are added while binding a status 3 row.
			convertView.setTag(holder);
		} else {
			holder = (ReceivingViewHolder) convertView.getTag();
		}

		GoodOrderListResult.GoodsOrder order = getOrder(position);
		if (order != null) {
			List<GoodOrderListResult.GoodsOrder.Goods> goods = order.getGoods();
			// 状态3 :待收货
			if (order.getStatus() == 3) {
				LogUtil.e("1224");
				holder.statusView.setText("待收货");
				holder.statusView.setTextColor(statusColor);

				holder.receiveLayout.setVisibility(View.VISIBLE);
				holder.payLayout.setVisibility(View.GONE);
				holder.dealFinishLayout.setVisibility(View.GONE);
				holder.commentLayout.setVisibility(View.GONE);

				// Handlers and tags are set at each bind of a status 3 row, so a button in a row
				// never bound with status 3 has no handler.
				holder.logisticsButton.setOnClickListener(this);
				holder.queryButton.setOnClickListener(this);
				holder.logisticsButton.setTag(position);
				holder.queryButton.setTag(position);
				if (goods != null) {
					OrderGoodsAdapter2 goodsAdapter = new OrderGoodsAdapter2(context, goods);
					holder.goodsList.setAdapter(goodsAdapter);
				} else {
					// Clearing the adapter stops a recycled row from listing the previous order's
					// goods.
					holder.goodsList.setAdapter(null);
				}
			}
		}
		return convertView;
	}

	public void setListener(OnReceivingActionListener listener) {
		this.listener = listener;
	}
	/**
	 * Both callbacks receive the row position stored in the button tag.
	 */
	public interface OnReceivingActionListener {
		public void onLogisticsClick(int position);
		public void onQueryClick(int position);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.order_all_item_query_button:
			// A switch body is one scope, so the position declared here is reassigned without a
			// new declaration in the logistics case.
			int position = (Integer) view.getTag();
			if (listener != null) {
				listener.onQueryClick(position);
			}
			break;
		case R.id.query_logistics:
			 position = (Integer) view.getTag();
			if (listener != null) {
				listener.onLogisticsClick(position);
			}
			break;
		default:
			break;
		}
	}
	private static class ReceivingViewHolder {
		private ListView goodsList;
		private TextView statusView;
		private RelativeLayout receiveLayout;
		private RelativeLayout payLayout;
		private RelativeLayout dealFinishLayout;
		private RelativeLayout commentLayout;
		private Button logisticsButton;
		private Button queryButton;
	}
}
