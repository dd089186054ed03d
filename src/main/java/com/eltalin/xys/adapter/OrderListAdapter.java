/*
 * Renders a list of orders, each with its goods in a nested list, an order number, a total and up
 * to three buttons chosen by the order status, and turns taps into order actions. getView encodes
 * the target of each clickable view as a tag string "orderId#action". onClick and
 * OrderItemClickListener split that tag and pass both numbers to dispatchAction, which calls the
 * matching method on the listener given to setListener. Taps have no effect until a listener is
 * set.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * These codes form the part after "#" in every view tag and are matched again in
	 * dispatchAction, so both sides must use the same constant.
	 */
	private static final int ACTION_DETAIL = 0;
	private static final int ACTION_PAY = 1;
	private static final int ACTION_COMMENT = 2;
	private static final int ACTION_LOGISTICS = 3;
	private static final int ACTION_DELETE = 4;
	private static final int ACTION_REFUND = 5;
	private static final int ACTION_CONFIRM_RECEIPT = 6;
	
	private Context context;
	private LayoutInflater inflater;
	private List<GoodOrderListResult.GoodsOrder> orders;
	private OnOrderActionListener listener;

	public OrderListAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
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
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_order_list_item, null);
			holder = new OrderListViewHolder();
			holder.headerView = convertView.findViewById(R.id.list_order_item_top);
			holder.goodsList = (ListView) convertView.findViewById(R.id.list_order_list_item_listview);
			holder.redButton = (Button) convertView.findViewById(R.id.order_list_item_bt_red);
			holder.greyButton = (Button) convertView.findViewById(R.id.order_list_item_bt_grey);
			holder.yellowButton = (Button) convertView.findViewById(R.id.order_list_item_bt_yellow);
			holder.orderNumView = (TextView) convertView.findViewById(R.id.list_order_item_ordernum);
			holder.statusView = (TextView) convertView.findViewById(R.id.list_order_item_orderstatu);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.list_order_item_price);
			
			// Listeners are attached only when a row is first inflated; this adapter handles the
			// header and all three buttons itself, so onClick tells them apart by view id and tag.
			holder.goodsList.setOnItemClickListener(new OrderItemClickListener(this));
			holder.greyButton.setOnClickListener(this);
			holder.yellowButton.setOnClickListener(this);
			holder.redButton.setOnClickListener(this);
			holder.headerView.setOnClickListener(this);
			convertView.setTag(holder);
		}else {
			holder = (OrderListViewHolder) convertView.getTag();
		}
		// A position at or past the end of the list leaves the row unbound instead of throwing.
		int count = orders.size();
		if (count > position) {
			GoodOrderListResult.GoodsOrder order = orders.get(position);
			List<GoodOrderListResult.GoodsOrder.Goods> goods = order.getGoods();
			
			// A new goods adapter is built on every bind, so a recycled row lists this order's
			// goods and not the previous one's.
			holder.goodsList.setAdapter(new OrderGoodsAdapter(context, goods));
			holder.orderNumView.setText("订单号："+order.getOrderSn());
			holder.totalPriceView.setText("共计 ￥" + order.getTotalFee());
			
			// The goods list and the header both carry ACTION_DETAIL; order 1024 gives "1024#0",
			// so tapping either one opens that order's detail.
			holder.goodsList.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_DETAIL).toString());
			holder.headerView.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_DETAIL).toString());
			
			// Each listed status sets the visibility of all three buttons because a recycled row
			// may have shown others, and only buttons made visible get a fresh tag. Status 0 shows
			// grey delete; 1 shows red pay; 2 and 5 show none; 3 shows grey logistics and red
			// confirm receipt; 4 shows grey logistics and red comment; 6 and 7 show yellow refund
			// and grey delete. Any other status keeps the recycled row's buttons and status text.
			switch (order.getStatus()) {
			case 0:
				//交易完成	#删除订单
				holder.yellowButton.setVisibility(View.GONE);
				holder.redButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.VISIBLE);
				holder.greyButton.setText("删除订单");
				holder.greyButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_DELETE).toString());
				holder.statusView.setText("交易完成");
				break;
			case 1:
				//等待买家付款	#立即支付
				holder.yellowButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.GONE);
				holder.redButton.setVisibility(View.VISIBLE);
				holder.redButton.setText("立即支付");
				holder.redButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_PAY).toString());
				
				holder.statusView.setText("等待买家付款");
				break;
			case 2:
				//待发货	#暂无按钮操作
				holder.yellowButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.GONE);
				holder.redButton.setVisibility(View.GONE);
				holder.statusView.setText("待发货");
				break;
			case 3:
				//待收货	#查看物流 #确认收货
				holder.yellowButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.VISIBLE);
				holder.redButton.setVisibility(View.VISIBLE);
				holder.greyButton.setText("查看物流");
				holder.redButton.setText("确认收货");
				
				holder.greyButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_LOGISTICS).toString());
				holder.redButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_CONFIRM_RECEIPT).toString());
				holder.statusView.setText("待收货");
				break;
			case 4:
				//已收货	#查看物流 #去评价
				holder.yellowButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.VISIBLE);
				holder.redButton.setVisibility(View.VISIBLE);
				holder.greyButton.setText("查看物流");
				holder.redButton.setText("去评价");
				holder.greyButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_LOGISTICS).toString());
				holder.redButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_COMMENT).toString());
				holder.statusView.setText("已收货");
				break;
			case 5:
				//货到付款受理中	#暂无按钮操作
				holder.yellowButton.setVisibility(View.GONE);
				holder.greyButton.setVisibility(View.GONE);
				holder.redButton.setVisibility(View.GONE);
				holder.statusView.setText("货到付款受理中");
				break;
			case 6:
			case 7:
				//交易取消	#退款中 #删除订单
				holder.yellowButton.setVisibility(View.VISIBLE);
				holder.greyButton.setVisibility(View.VISIBLE);
				holder.redButton.setVisibility(View.GONE);
				holder.yellowButton.setText("退款中");
				holder.yellowButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_REFUND).toString());
				holder.greyButton.setText("删除订单");
				holder.greyButton.setTag(new StringBuilder().append(order.getOrderId()).append("#").append(ACTION_DELETE).toString());
				holder.statusView.setText("交易取消");
				break;
			default:
				break;
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Only the header and the three buttons are registered with this listener in getView, and
		// all four share one parsing path.
		switch (view.getId()) {
		case R.id.order_list_item_bt_yellow:
		case R.id.order_list_item_bt_grey:
		case R.id.order_list_item_bt_red:
		case R.id.list_order_item_top:
			// The tag must be a String such as "1024#4". parts[0] is the order id and parts[1] is
			// the action code.
			String[] parts = ((String)view.getTag()).split("#");
			int orderId = Integer.parseInt(parts[0]);
			int action = Integer.parseInt(parts[1]);
			
			dispatchAction(orderId, action);
			break;
		default:
			break;
		}
	}
	
	final void dispatchAction(int orderId,int action){
		// With no listener set, every action is dropped.
		if (listener != null) {
			// A code that matches no constant, such as the tag "1024#9", is ignored.
			switch (action) {
			case ACTION_CONFIRM_RECEIPT:
				listener.onConfirmReceiptClick(orderId);
				break;
			case ACTION_DELETE:
				listener.onDeleteClick(orderId);
				break;
			case ACTION_DETAIL:
				listener.onDetailClick(orderId);
				break;
			case ACTION_COMMENT:
				listener.onCommentClick(orderId);
				break;
			case ACTION_LOGISTICS:
				listener.onLogisticsClick(orderId);
				break;
			case ACTION_PAY:
				listener.onPayClick(orderId);
				break;
			case ACTION_REFUND:
				listener.onRefundClick(orderId);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * The field is read at click time, so the listener may be set before or after rows are bound.
	 */
	public void setListener(OnOrderActionListener orderActionListener) {
		listener = orderActionListener;
	}

	/**
	 * Each callback receives the order id parsed from the tag, not a list position.
	 */
	public static interface OnOrderActionListener {
		public void onDetailClick(int orderId);
		public void onPayClick(int orderId);
		public void onCommentClick(int orderId);
		public void onLogisticsClick(int orderId);
		public void onDeleteClick(int orderId);
		public void onRefundClick(int orderId);
		public void onConfirmReceiptClick(int orderId);
	}
	/**
	 * Created once per inflated row and stored in that row's tag, so later binds reuse these
	 * lookups.
	 */
	static class OrderListViewHolder {
		private View headerView;
		private TextView orderNumView;
		private TextView statusView;
		private TextView totalPriceView;
		private Button redButton;
		private Button greyButton;
		private Button yellowButton;
		
		private ListView goodsList;
	}
}
