/*
 * Lists users with an avatar, a username and the profit each one brought in, read from
 * RevenueJuniorResult.RevenueJunior records. Rows are reused through a view holder in the row's
 * tag. Avatars load through ImageLoader with a Glide RequestManager from the constructor's
 * context.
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
import com.eltalin.xys.model.entry.RevenueJuniorResult;
import com.xys.xys.R;

import java.util.List;

public class RevenueJuniorAdapter extends BaseAdapter {
    private List<RevenueJuniorResult.RevenueJunior> juniors;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public RevenueJuniorAdapter(Context context, List<RevenueJuniorResult.RevenueJunior> juniors) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.juniors = juniors;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return juniors == null ? 0 : juniors.size();
    }

    @Override
    public Object getItem(int position) {
        return juniors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RevenueJuniorViewHolder holder;
        if (convertView == null) {
            holder = new RevenueJuniorViewHolder();
            convertView = inflater.inflate(R.layout.item_my_junior, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_my_junior_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_my_junior_name);
            holder.profitView = (TextView) convertView.findViewById(R.id.item_my_junior_profit);
            convertView.setTag(holder);
        } else {
            holder = (RevenueJuniorViewHolder) convertView.getTag();
        }
        RevenueJuniorResult.RevenueJunior revenueJunior = juniors.get(position);
        // Resource id 0 clears the ImageView. A recycled row then shows no image, rather than the
        // previous user's avatar, until the new one loads.
        holder.iconView.setImageResource(0);
        imageLoader.loadImage(requestManager, holder.iconView, revenueJunior.getAvatar());
        holder.nameView.setText(revenueJunior.getUsername());
        // The profit value is wrapped in a fixed label; a profit of 12 reads "为我带来的收益：12U币".
        holder.profitView.setText("为我带来的收益：" + revenueJunior.getProfitU() + "U币");
        return convertView;
    }

    /**
     * Caches the three row views found once at inflation.
     */
    static class RevenueJuniorViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView profitView;
    }
}
