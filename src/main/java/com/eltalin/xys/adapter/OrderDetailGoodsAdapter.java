/*
 * Shows the goods of one order, one row each with an image, name, quantity, spec and price, read
 * from OrderDetailResult.Goods records. Rows are inflated once and reused through a view holder
 * kept in the row's tag. Images load through ImageLoader with a Glide RequestManager from the
 * constructor's context.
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
import com.eltalin.xys.model.entry.OrderDetailResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 适配器，订单详情页面的订单商品列表
 *
 */

public class OrderDetailGoodsAdapter extends BaseAdapter {
    private List<OrderDetailResult.Goods> goodsList;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The list is kept as passed in; getCount shows null as zero rows.
     */
    public OrderDetailGoodsAdapter(Context context, List<OrderDetailResult.Goods> goodsList) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailGoodsViewHolder viewHolder;
        if (convertView == null) {
            // Uses the same row layout and view ids as OrderGoodsAdapter; only the record type and
            // its getters differ.
            convertView = inflater.inflate(R.layout.list_order_list_item_item, null);
            viewHolder = new OrderDetailGoodsViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_order_list_item_imag);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.list_order_list_item_descript);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.list_order_list_item_num);
            viewHolder.specView = (TextView) convertView.findViewById(R.id.list_order_liste_item_param);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.list_order_list_item_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderDetailGoodsViewHolder) convertView.getTag();
        }
        OrderDetailResult.Goods goods = goodsList.get(position);
        imageLoader.loadImage(requestManager, viewHolder.imageView, goods.getGoodsImg());
        viewHolder.descView.setText(goods.getGoodsName());
        // Each value gets a label prefix. For example, a quantity of 2 reads "数量：2", an attribute
        // value of M reads "规格：M" and a price of 35 reads "￥35".
        viewHolder.numView.setText("数量：" + goods.getGoodsNumber());
        viewHolder.specView.setText("规格：" + goods.getGoodsAttr());
        viewHolder.priceView.setText("￥" + goods.getGoodsPrice());
        return convertView;
    }

    /**
     * Caches the five row views found once at inflation; unlike the private holders elsewhere, it
     * is visible within the package.
     */
    static class OrderDetailGoodsViewHolder {
        private ImageView imageView;
        private TextView descView;
        private TextView numView;
        private TextView specView;
        private TextView priceView;
    }
}
