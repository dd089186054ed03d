/*
 * Shows the goods of an order from the order list, one row each with an image, name, quantity,
 * spec and price, read from GoodOrderListResult.GoodsOrder.Goods records. Rows are inflated once
 * and reused through a view holder in the row's tag. Images load through ImageLoader with a Glide
 * RequestManager from the constructor's context.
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
import com.eltalin.xys.model.entry.GoodOrderListResult;
import com.xys.xys.R;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {
    private List<GoodOrderListResult.GoodsOrder.Goods> goodsList;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The list is kept as passed in; a null list yields zero rows.
     */
    public OrderGoodsAdapter(Context context, List<GoodOrderListResult.GoodsOrder.Goods> goodsList) {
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder viewHolder;
        if (convertView == null) {
            // Same row layout and ids as OrderDetailGoodsAdapter, so the two render identically.
            convertView = inflater.inflate(R.layout.list_order_list_item_item, null);
            viewHolder = new OrderGoodsViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_order_list_item_imag);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.list_order_list_item_descript);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.list_order_list_item_num);
            viewHolder.specView = (TextView) convertView.findViewById(R.id.list_order_liste_item_param);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.list_order_list_item_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderGoodsViewHolder) convertView.getTag();
        }
        GoodOrderListResult.GoodsOrder.Goods goods = goodsList.get(position);
        // This record type uses getGoodsThumb, getNum and getPrice where the detail records use
        // getGoodsImg, getGoodsNumber and getGoodsPrice.
        imageLoader.loadImage(requestManager, viewHolder.imageView, goods.getGoodsThumb());
        viewHolder.descView.setText(goods.getGoodsName());
        // For example, a quantity of 3 reads "数量：3" and a price of 20 reads "￥20".
        viewHolder.numView.setText("数量：" + goods.getNum());
        viewHolder.specView.setText("规格：" + goods.getGoodsAttr());
        viewHolder.priceView.setText("￥" + goods.getPrice());
        return convertView;
    }

    /**
     * Caches the five row views found once at inflation.
     */
    static class OrderGoodsViewHolder {
        private ImageView imageView;
        private TextView descView;
        private TextView numView;
        private TextView specView;
        private TextView priceView;
    }
}
