/*
 * Shows the current user's posts as a list, where each row holds the message, the fidname text, a
 * status or date line and up to three image thumbnails. getView reuses rows through a ViewHolder,
 * chooses the date text and its colour from displayorder, and fills the image slots in order while
 * hiding the unused ones. Each bind attaches a MinePostClickListener, which reads the
 * package-visible context field to open the post's details.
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
import com.eltalin.xys.model.entry.MinePostResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class MinePostAdapter extends BaseAdapter {

    private List<MinePostResult.MinePost> posts;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Both colours are resolved once in the constructor instead of once per row.
     */
    private int textColor;
    private int mutedTextColor;
    /**
     * Package-visible so that MinePostClickListener can start the details screen with it.
     */
    Context context;

    public MinePostAdapter(Context context, List<MinePostResult.MinePost> posts) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);

        this.posts = posts;
        this.context = context;

        textColor = context.getResources().getColor(R.color.color_global_3);
        mutedTextColor = context.getResources().getColor(R.color.color_global_9);
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.personal_dynamic_item, null);
            holder.iconText = (TextView) convertView.findViewById(R.id.cardlist_icon_text);
            holder.imageLayout = convertView.findViewById(R.id.personal_dynamic_image_layout);

            // The three image views are kept as a list so that binding can loop over the slots by
            // index.
            List<ImageView> images = new ArrayList<>();
            images.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image1));
            images.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image2));
            images.add((ImageView) convertView.findViewById(R.id.personal_dynamic_image3));

            holder.images = images;

            holder.contentText = (TextView) convertView.findViewById(R.id.personal_dynamic_text);
            holder.dateText = (TextView) convertView.findViewById(R.id.personal_dynamic_date);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MinePostResult.MinePost post = posts.get(position);
        holder.iconText.setText(post.getMessage());

        holder.contentText.setText(post.getFidname());

        // A displayorder of -1 or -2 replaces the date with a fixed status text in the muted
        // colour; any other value shows the dateline in the normal colour.
        if (post.getDisplayorder() == -1) {
            holder.dateText.setText("被删除");
            holder.dateText.setTextColor(mutedTextColor);
        } else if (post.getDisplayorder() == -2) {
            holder.dateText.setText("待审核");
            holder.dateText.setTextColor(mutedTextColor);
        } else {
            holder.dateText.setText(post.getDateline());
            holder.dateText.setTextColor(textColor);
        }

        // The attachment list must not be null, because its size is read directly.
        List<String> attachments = post.getAttachmentL();
        // Shows no more thumbnails than there are image slots. For example, 5 attachments and 3
        // slots show 3.
        int shown = (attachments.size() > holder.images.size()) ? holder.images.size() : attachments.size();
        int i = 0;
        // With 1 attachment, slot 0 is shown and loaded and the loop below hides slots 1 and 2.
        // Because i carries over, the two loops between them cover each slot exactly once.
        for (; i < shown; i++) {
            holder.images.get(i).setVisibility(View.VISIBLE);
            imageLoader.loadImage(requestManager, holder.images.get(i), attachments.get(i), 60, 60);
        }
        while (i < holder.images.size()) {
            holder.images.get(i++).setVisibility(View.GONE);
        }

        // A new listener on each bind keeps the click tied to the post now shown in this recycled
        // row.
        convertView.setOnClickListener(new MinePostClickListener(this, post));


        return convertView;
    }

    private static class ViewHolder {
        private TextView iconText;
        private View imageLayout;
        private List<ImageView> images;
        private TextView contentText;
        private TextView dateText;
    }

}
