/*
 * Shows a list of shop items, one row each with a thumbnail, name, brief text and two prices, the
 * second drawn struck through. Rows are inflated once and reused through a view holder kept in the
 * row's tag. Images go through ImageLoader together with a Glide RequestManager built from the
 * constructor's context.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MallListResult;
import com.xys.xys.R;

import java.util.List;

public class MallListAdapter extends BaseAdapter {
    private List<MallListResult.MallList> malls;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;
    /**
     * Created with Glide.with(context), so image requests made through it are tied to that
     * context's lifecycle.
     */
    private RequestManager requestManager;

    @Override
    public Object getItem(int position) {
        return getMall(position);
    }

    public MallListAdapter(Context context, List<MallListResult.MallList> malls) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.malls = malls;
    }

    @Override
    public int getCount() {
        return malls == null ? 0 : malls.size();
    }

    public MallListResult.MallList getMall(int position) {
        return malls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallListViewHolder listViewHolder;
        if (convertView == null) {
            listViewHolder = new MallListViewHolder();
            convertView = inflater.inflate(R.layout.malllist_item, null);
            listViewHolder.imageView = (ImageView) convertView.findViewById(R.id.commodityImage);
            listViewHolder.nameView = (TextView) convertView.findViewById(R.id.commodityName);
            listViewHolder.descView = (TextView) convertView.findViewById(R.id.commodityDesc);
            listViewHolder.vipPriceView = (TextView) convertView.findViewById(R.id.vipPrice);
            listViewHolder.normalPriceView = (TextView) convertView.findViewById(R.id.normalPrice);
            // The strike-through flag is set once, when the row is inflated, and stays on the
            // paint when the row is recycled. It is added to the paint's other flags.
            TextPaint textPaint = listViewHolder.normalPriceView.getPaint();
            textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (MallListViewHolder) convertView.getTag();
        }
        MallListResult.MallList mall = malls.get(position);
        // The placeholder is set on every bind before the load starts. This keeps a recycled row
        // from showing the previous item's image while the new one is fetched.
        listViewHolder.imageView.setImageResource(R.drawable.default_bg_220_220);
        imageLoader.loadImage(requestManager, listViewHolder.imageView, mall.getImg_thumb());
        listViewHolder.nameView.setText(mall.getName());
        listViewHolder.descView.setText(mall.getBrief());
        // Both prices are the currency sign followed by the getter's value as given. A shop value
        // of 59 shows "¥59" and a market value of 80 shows "¥80", with the strike-through applied
        // to the second.
        listViewHolder.vipPriceView.setText("\u00A5" + mall.getShop());
        listViewHolder.normalPriceView.setText("\u00A5" + mall.getMarket());
        return convertView;
    }

    private static class MallListViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView descView;
        private TextView vipPriceView;
        private TextView normalPriceView;
    }
}
