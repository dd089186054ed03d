/*
 * Binds goods to rows with an image, name, two-decimal price, sales count, brief text and an
 * out-of-stock marker. Images are loaded through the shared ImageLoader using a Glide
 * RequestManager tied to the constructing context. All other fields are set directly on views
 * found once per inflated row and kept in a GoodsListViewHolder.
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
import com.eltalin.xys.model.entry.GoodsListResult;
import com.xys.xys.R;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestManager requestManager;
    private List<GoodsListResult.Goods> goodsList;

    public GoodsListAdapter(Context context, List<GoodsListResult.Goods> goodsList) {
        requestManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty, while getItem still needs a non-null list.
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
        GoodsListViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_goods_item, null);
            viewHolder = new GoodsListViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_goods_item_image);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.list_goods_item_title);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.list_goods_item_price);
            viewHolder.salesView = (TextView) convertView.findViewById(R.id.list_goods_item_sales);
            viewHolder.briefView = (TextView) convertView.findViewById(R.id.list_goods_item_advertise);
            // Kept as a plain View since only its visibility is changed.
            viewHolder.noResourceView = convertView.findViewById(R.id.list_goods_item_no_resource);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsListViewHolder) convertView.getTag();
        }
        GoodsListResult.Goods item = goodsList.get(position);
        imageLoader.loadImage(requestManager, true, viewHolder.imageView, item.getGoodsImg());
        viewHolder.titleView.setText(item.getGoodsName());
        // Double.valueOf converts the shop price before %.2f formats it to two decimals, e.g. 12.5
        // becomes 12.50. String.format uses the default locale, so the decimal mark follows the
        // device.
        viewHolder.priceView.setText(String.format("%.2f", Double.valueOf(item.getShopPrice())));
        // The sales count is appended to a fixed label prefix.
        viewHolder.salesView.setText("销量:" + item.getSalesNumber());
        viewHolder.briefView.setText(item.getGoodsBrief());
        //处理缺货操作
        if (item.getIsOos() == 1) {
            viewHolder.noResourceView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noResourceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class GoodsListViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView priceView;
        private TextView salesView;
        private TextView briefView;
        private View noResourceView;
    }
}
