/*
 * Binds a ListView of orders in which each row shows one of five action panels, chosen by the
 * order's status code from 0 to 4. Rows are inflated once with a view holder in their tag, and all
 * eight buttons share this adapter as their click listener. On each bind, the buttons in the panel
 * being shown get the row position as their tag. onClick reads that tag and maps the button id to
 * a call on the registered OrderActionListener. For every non-null order, the bind also fills the
 * price line, the item count and a nested goods list.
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

/**
 * 订单列表的适配器
 */

public class GoodOrderAdapter extends BaseAdapter implements View.OnClickListener {
    private List<GoodOrderListResult.GoodsOrder> orders;
    private LayoutInflater inflater;
    private OrderActionListener listener;
    private Context context;
    /**
     * Resolved once in the constructor: colorDefault is used for statuses 0, 2 and 3, colorUnpaid
     * for status 1 and colorReview for status 4.
     */
    private int colorDefault, colorUnpaid, colorReview;

    @Override
    public Object getItem(int position) {
        // Delegates to getOrder, so both return the same element for a position.
        return getOrder(position);
    }

    public GoodOrderAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        colorDefault = context.getResources().getColor(R.color.color_global_9);
        colorUnpaid = context.getResources().getColor(R.color.color_global_11);
        colorReview = context.getResources().getColor(R.color.color_global_12);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Typed access used by getView and getItem. The position must be within the list, and there is
     * no null check here.
     */
    public GoodOrderListResult.GoodsOrder getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodOrderViewHolder viewHolder;
        // First use of a row: inflate it, look up every view once and register the click listener,
        // so that later binds only change data.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_order_all_item, null);
            viewHolder = new GoodOrderViewHolder();
            viewHolder.goodsList = (ListView) convertView.findViewById(R.id.order_all_item_list);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.order_status);
            viewHolder.totalPriceView = (TextView) convertView.findViewById(R.id.list_order_item_total_price);
            viewHolder.totalNumView = (TextView) convertView.findViewById(R.id.list_order_item_total_num);
            viewHolder.receiveLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_receive);
            viewHolder.payLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_pay);
            viewHolder.finishLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_deal_finish);
            viewHolder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_comment);
            viewHolder.finishDeleteButton = (Button) convertView.findViewById(R.id.finish_delete);
            viewHolder.receiverLayout = (RelativeLayout) convertView.findViewById(R.id.status_for_receiver);
            viewHolder.payDeleteButton = (Button) convertView.findViewById(R.id.pay_delete);
            viewHolder.commentDeleteButton = (Button) convertView.findViewById(R.id.comment_delete);
            viewHolder.queryLogisticsButton = (Button) convertView.findViewById(R.id.query_logistics);
            viewHolder.payButton = (Button) convertView.findViewById(R.id.order_all_item_pay_button);
            viewHolder.queryButton = (Button) convertView.findViewById(R.id.order_all_item_query_button);
            viewHolder.deliverButton = (Button) convertView.findViewById(R.id.order_all_item_deliver_button);
            viewHolder.commentButton = (Button) convertView.findViewById(R.id.order_all_item_comment_button);
            // These eight registrations are the only way clicks reach onClick. A new button needs
            // both a registration here and a matching case in onClick.
            viewHolder.finishDeleteButton.setOnClickListener(this);
            viewHolder.payDeleteButton.setOnClickListener(this);
            viewHolder.commentDeleteButton.setOnClickListener(this);
            viewHolder.queryLogisticsButton.setOnClickListener(this);
            viewHolder.queryButton.setOnClickListener(this);
            viewHolder.payButton.setOnClickListener(this);
            viewHolder.deliverButton.setOnClickListener(this);
            viewHolder.commentButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodOrderViewHolder) convertView.getTag();
        }
        GoodOrderListResult.GoodsOrder order = getOrder(position);
        if (order != null) {
            List<GoodOrderListResult.GoodsOrder.Goods> goodsList = order.getGoods();
            // The status code selects one panel: 0 the finish panel, 1 the pay panel, 2 the
            // status_for_receiver panel, 3 the status_for_receive panel and 4 the comment panel.
            // Each branch hides the other four, so a recycled row shows only the panel for its
            // current order. A code outside 0 to 4 matches no branch and leaves the panels and
            // status text as they were.
            int status = order.getStatus();
            if (status == 0) {//交易完成
                // Only the buttons inside the panel being shown get the current position. Buttons
                // in hidden panels keep whatever tag an earlier bind gave them.
                viewHolder.finishDeleteButton.setTag(position);
                viewHolder.statusText.setText("完成交易");
                viewHolder.statusText.setTextColor(colorDefault);
                viewHolder.receiveLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.finishLayout.setVisibility(View.VISIBLE);
                viewHolder.commentLayout.setVisibility(View.GONE);
            } else if (status == 1) {//待付款
                viewHolder.payButton.setTag(position);
                viewHolder.payDeleteButton.setTag(position);
                viewHolder.statusText.setText("待付款");
                viewHolder.statusText.setTextColor(colorUnpaid);
                viewHolder.receiveLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.VISIBLE);
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.finishLayout.setVisibility(View.GONE);
                viewHolder.commentLayout.setVisibility(View.GONE);
            } else if (status == 2) {//待发货
                // Status 2 tags only the deliver button, which onClick maps to onDeliver.
                viewHolder.deliverButton.setTag(position);
                viewHolder.statusText.setText("待发货");
                viewHolder.statusText.setTextColor(colorDefault);
                viewHolder.receiveLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.receiverLayout.setVisibility(View.VISIBLE);
                viewHolder.finishLayout.setVisibility(View.GONE);
                viewHolder.commentLayout.setVisibility(View.GONE);
            } else if (status == 3) {//待收货
                // Status 3 tags two buttons. onClick maps queryButton to onQueryOrder and
                // queryLogisticsButton to onQueryLogistics.
                viewHolder.queryButton.setTag(position);
                viewHolder.queryLogisticsButton.setTag(position);
                viewHolder.statusText.setText("待收货");
                viewHolder.statusText.setTextColor(colorDefault);
                viewHolder.receiveLayout.setVisibility(View.VISIBLE);
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.finishLayout.setVisibility(View.GONE);
                viewHolder.commentLayout.setVisibility(View.GONE);
            } else if (status == 4) {//待评价
                // Status 4 tags its delete and comment buttons. The delete goes through the same
                // onClick case as the finish panel's delete.
                viewHolder.commentDeleteButton.setTag(position);
                viewHolder.commentButton.setTag(position);
                viewHolder.statusText.setText("待评价");
                viewHolder.statusText.setTextColor(colorReview);
                viewHolder.receiveLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.receiverLayout.setVisibility(View.GONE);
                viewHolder.finishLayout.setVisibility(View.GONE);
                viewHolder.commentLayout.setVisibility(View.VISIBLE);
            }
            // Built after the status chain, so these lines are refreshed for every non-null order
            // whatever its status. For example, a fee of 88, shipping of 8 and discount of 0 read
            // "合计：¥88（运费：¥8优惠：¥0）", with nothing between the shipping value and 优惠.
            StringBuilder builder = new StringBuilder();
            builder.append("合计：\u00A5").append(order.getTotalFee()).append("（运费：\u00A5").append(order.getShippingFee());
            builder.append("优惠：\u00A5").append(order.getDiscount()).append("）");
            viewHolder.totalPriceView.setText(builder.toString());
            viewHolder.totalNumView.setText("共计：" + order.getCount() + "件商品");
            // A new OrderGoodsAdapter2 is built for this order's goods every time the row is
            // bound; an order without goods empties the inner list.
            if (goodsList != null) {
                OrderGoodsAdapter2 goodsAdapter = new OrderGoodsAdapter2(context, goodsList);
                viewHolder.goodsList.setAdapter(goodsAdapter);
            } else {
                viewHolder.goodsList.setAdapter(null);
            }
        }
        return convertView;
    }

    /**
     * Returns the listener last passed to setListener, or null if none was set.
     */
    public OrderActionListener getListener() {
        return listener;
    }

    /**
     * With a null listener, every case in onClick skips its callback, so clicks do nothing.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed before the id is checked, so every view registered with this listener
        // must carry an Integer tag by the time it can be clicked.
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.order_all_item_comment_button://待评价，去评论
                if (listener != null)
                    listener.onComment(position);
                break;
            // Both delete ids share onFinishDelete, so the call alone does not tell which panel it
            // came from. The listener can read the status through getOrder(position).
            case R.id.comment_delete://待评价界面的删除按钮，同交易完成的删除
            case R.id.finish_delete://交易完成界面的删除按钮点击了
                if (listener != null)
                    listener.onFinishDelete(position);
                break;
            case R.id.order_all_item_pay_button://付款按钮点击了
                if (listener != null)
                    listener.onPay(position);
                break;
            // Unlike the two delete ids above, the pay panel's delete has its own callback.
            case R.id.pay_delete://删除订单
                if (listener != null)
                    listener.onPayDelete(position);
                break;
            case R.id.order_all_item_deliver_button://待发货就显示这个按钮
                if (listener != null)
                    listener.onDeliver(position);
                break;
            case R.id.order_all_item_query_button://收货按钮
                if (listener != null)
                    listener.onQueryOrder(position);
                break;
            case R.id.query_logistics://查看物流
                if (listener != null)
                    listener.onQueryLogistics(position);
                break;
        }
    }

    /**
     * Every callback receives the adapter position of the clicked row, which getOrder(position)
     * turns into the order.
     */
    public interface OrderActionListener {
        void onFinishDelete(int position);

        void onPayDelete(int position);

        void onQueryLogistics(int position);//查看物流

        void onQueryOrder(int position);//确认收货

        void onDeliver(int position);//待发货

        void onPay(int position);//去付款

        void onComment(int position);//去评论
    }

    /**
     * The five RelativeLayouts are the status panels switched in getView, and the eight Buttons
     * are the click targets registered at inflation.
     */
    private static class GoodOrderViewHolder {
        private ListView goodsList;
        private TextView statusText;
        private TextView totalPriceView;
        private TextView totalNumView;

        private RelativeLayout receiveLayout;
        private RelativeLayout payLayout;
        private RelativeLayout finishLayout;
        private RelativeLayout commentLayout;
        private RelativeLayout receiverLayout;

        private Button finishDeleteButton; //交易完成界面的删除按钮
        private Button payDeleteButton;
        private Button commentDeleteButton;
        private Button queryLogisticsButton;

        private Button queryButton;
        private Button payButton;
        private Button deliverButton;
        private Button commentButton;
    }
}
