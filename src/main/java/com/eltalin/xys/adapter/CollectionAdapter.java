/*
 * Binds saved goods to rows showing a thumbnail, name and price, plus delete and add-to-cart
 * buttons. The adapter itself is the click listener for both buttons in every row. getView tags
 * each button with the row's goods id, and onClick reads that tag back and forwards it, by button
 * id, to the OnGoodsActionListener registered through setOnGoodsActionListener. Thumbnails go
 * through the shared ImageLoader using a Glide RequestManager tied to the constructing context.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.CollectionList;
import com.xys.xys.R;

import java.util.List;

public class CollectionAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestManager requestManager;
    private List<CollectionList.CollectionGoods> collections;
    private OnGoodsActionListener listener;

    public CollectionAdapter(Context context, List<CollectionList.CollectionGoods> collections) {
        requestManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.collections = collections;
    }

    @Override
    public int getCount() {
        return collections == null ? 0 : collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_goods_collection_item, null);
            viewHolder = new CollectionViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.goods_collection_item_image);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.goods_collection_item_title);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.goods_collection_item_price);
            viewHolder.deleteButton = (Button) convertView.findViewById(R.id.goods_collection_item_delete_bt);
            viewHolder.addCartButton = (Button) convertView.findViewById(R.id.goods_collection_item_addcart_bt);
            // Listeners are attached only once per inflated row, since the same adapter handles
            // every row; the goods id that changes from row to row travels in the button tags
            // instead.
            viewHolder.deleteButton.setOnClickListener(this);
            viewHolder.addCartButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CollectionViewHolder) convertView.getTag();
        }
        CollectionList.CollectionGoods item = collections.get(position);
        // Clears the recycled row's old picture before the new thumbnail is requested.
        viewHolder.imageView.setImageResource(0);
        // Re-tagging on every bind keeps a recycled row's buttons reporting the goods now shown,
        // not the goods they were inflated for.
        viewHolder.addCartButton.setTag(item.getGoodsId());
        viewHolder.deleteButton.setTag(item.getGoodsId());
        imageLoader.loadImage(requestManager, viewHolder.imageView, item.getGoodsThumb());
        viewHolder.titleView.setText(item.getGoodsName());
        float promotePrice = item.getPromotePrice();
        // A promote price of 0 means no promotion, so the shop price is shown instead; e.g.
        // promote 0 with shop 59.0 shows 59.0, while promote 45.5 shows 45.5.
        viewHolder.priceView.setText(String.valueOf((promotePrice == 0) ? item.getShopPrice() : promotePrice));
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The cast expects the Integer goods id tag set in getView, which both handled buttons
        // carry.
        int goodsId = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.goods_collection_item_delete_bt:
                // With no listener registered, the click is dropped without effect.
                if (listener != null) {
                    listener.onDeleteClick(goodsId);
                }
                break;
            case R.id.goods_collection_item_addcart_bt:
                if (listener != null) {
                    listener.onAddCartClick(goodsId);
                }
                break;
        }
    }

    public void setOnGoodsActionListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsActionListener {
        void onDeleteClick(int goodsId);

        void onAddCartClick(int goodsId);
    }

    static class CollectionViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView priceView;
        private Button deleteButton;
        private Button addCartButton;
    }
}
