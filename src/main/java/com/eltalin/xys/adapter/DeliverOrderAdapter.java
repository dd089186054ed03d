/*
 * Feeds a ListView with one row per order. A row layout is inflated once and then reused through a
 * view holder kept in the row's tag. Each bind writes the row position into the delete button's
 * tag, and the shared click handler reads it back to call the registered listener with that
 * position. The status text, nested goods list, price line and count line are filled only for
 * orders whose status code is 2.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 待发货订单的适配器。状态栏显示“待发货”，带“删除订单”按钮，
 * 商品列表由OrderGoodsAdapter2显示
 */

public class DeliverOrderAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Kept by reference as passed in, not copied; getCount treats null as an empty list.
     */
    private List<GoodOrderListResult.GoodsOrder> orders;
    private LayoutInflater inflater;
    private DeliverActionListener listener;
    private Context context;
    /**
     * Resolved once in the constructor so each bind reuses the same colour value.
     */
    private int statusColor;

    public DeliverOrderAdapter(Context context, List<GoodOrderListResult.GoodsOrder> orders) {
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        statusColor = context.getResources().getColor(R.color.color_global_9);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount; there is no range or null check here.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliverOrderViewHolder viewHolder;
        // The holder built here is stored in the row's tag, so a recycled row skips inflation and
        // the findViewById lookups.
        if (convertView == null) {
            viewHolder = new DeliverOrderViewHolder();
            convertView = inflater.inflate(R.layout.list_order_deliver_item, null);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.order_status);
            viewHolder.goodsList = (ListView) convertView.findViewById(R.id.order_all_item_list);
            viewHolder.totalPriceView = (TextView) convertView.findViewById(R.id.list_order_item_total_price);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.list_order_item_num);
            viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.delete_order);
            // The listener is attached once per inflated row, but rows are reused for other
            // orders. So the position it reports comes from the tag written below on every bind.
            viewHolder.deleteButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeliverOrderViewHolder) convertView.getTag();
        }
        // Set before the status check so a recycled row always reports its current position. For
        // example, a row first built for position 0 and reused for position 7 reports 7.
        viewHolder.deleteButton.setTag(position);
        GoodOrderListResult.GoodsOrder order = orders.get(position);
        if (order != null) {
            List<GoodOrderListResult.GoodsOrder.Goods> goodsList = order.getGoods();
            int status = order.getStatus();
            // Only status 2 writes the status text; for any other status this bind changes nothing
            // but the delete tag.
            if (status == 2) {
                viewHolder.statusText.setText("待发货");
                viewHolder.statusText.setTextColor(statusColor);
                // With a null goods list the status text is still set, but the goods list, price
                // and count lines are not written.
                if (goodsList != null) {
                    OrderGoodsAdapter2 goodsAdapter = new OrderGoodsAdapter2(context, goodsList);
                    viewHolder.goodsList.setAdapter(goodsAdapter);
                    // Plain concatenation of the three getters; a total of 100, shipping of 10 and
                    // discount of 5 read "合计: ￥100(运费: ￥10 优惠: ￥5)".
                    viewHolder.totalPriceView.setText("合计: ￥" + order.getTotalFee() + "(运费: ￥" + order.getShippingFee() + " 优惠: ￥" + order.getDiscount() + ")");
                    viewHolder.numView.setText("共计:" + order.getCount() + "件商品");
                }
            }
        }
        return convertView;
    }

    public void setListener(DeliverActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_order:
                // Unboxes the Integer position written in getView; it is passed on unchanged, so
                // it indexes the same list as getItem.
                int position = (Integer) view.getTag();
                if (listener != null)
                    listener.onDelete(position);
                break;
        }
    }

    /**
     * Delete callback; the position matches getItem(position) for the clicked row.
     */
    public interface DeliverActionListener {
        void onDelete(int position);
    }

    private static class DeliverOrderViewHolder {
        private ListView goodsList;
        private TextView totalPriceView;
        private TextView numView;
        private TextView deleteButton;
        private TextView statusText;
    }
}
