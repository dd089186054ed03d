/*
 * Shows a list of review image urls, one RoundedCornerImage per row, loading each through the
 * shared ImageLoader with a Glide RequestManager bound to the constructing context. getItem and
 * getImageUrl both return the raw url at a position.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

/**
 * 评价图片列表
 */
public class CommentImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestManager requestManager;
    private List<String> imageUrls;

    /**
     * Glide.with ties image requests to the lifecycle of the given context, so the adapter is
     * meant to be built from the screen that shows it.
     */
    public CommentImageAdapter(Context context, List<String> urls) {
        requestManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        imageUrls = urls;
    }

    @Override
    public int getCount() {
        // A null url list is treated as empty, so no rows are drawn; getImageUrl still needs a
        // non-null list.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageUrl(position);
    }

    public String getImageUrl(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentImageViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CommentImageViewHolder();
            convertView = inflater.inflate(R.layout.good_comment_item, null);
            viewHolder.imageView = (RoundedCornerImage) convertView.findViewById(R.id.good_pic);
            // The holder is stored on the row so recycled views skip the findViewById lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentImageViewHolder) convertView.getTag();
        }
        // Reads through getImageUrl, the same accessor getItem uses, so both agree on which url
        // belongs to a position.
        String url = getImageUrl(position);
        // TextUtils.isEmpty treats null as empty, so both null and "" urls skip loading and clear
        // the picture that a recycled row showed.
        if (!TextUtils.isEmpty(url)) {
            imageLoader.loadImage(requestManager, viewHolder.imageView, url);
        } else {
            viewHolder.imageView.setImageDrawable(null);
        }
        return convertView;
    }

    private static class CommentImageViewHolder {
        RoundedCornerImage imageView;
    }
}
