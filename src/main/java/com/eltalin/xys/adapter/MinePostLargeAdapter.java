/*
 * Binds the user's posts to a row with four image areas and picks which image views are visible
 * from the attachment count. Sizes are fixed in the constructor from the screen width and a 200 dp
 * height. They are passed to Glide as override sizes, so thumbnails decode at their cell size.
 * What the status line shows depends on showDelete and displayorder. One click handler serves
 * every row's delete icon and reads the tid from the icon's tag instead of capturing a position.
 */
package com.eltalin.xys.adapter;

import android.annotation.SuppressLint;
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
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.model.entry.MinePostResult.MinePost;
import com.xys.xys.R;

import java.util.List;

/**
 * Adapter for the user's own posts. Each row shows up to three images in one of three layouts and
 * a status or reply-count line. Clicks on the delete icon go to OnDeleteListener with the post's
 * tid.
 */
public class MinePostLargeAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The shared singleton, so the adapter keeps no loader state of its own.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Created once from the constructor's context, and every image load in getView goes through
     * it.
     */
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * The caller's list, kept by reference and never copied.
     */
    private List<MinePost> posts;
    private OnDeleteListener listener;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * When false, the delete icon is always hidden and displayorder has no effect on the status
     * line.
     */
    private boolean showDelete;

    /**
     * Resolved once in the constructor, so each bind only passes a ready colour int.
     */
    private int titleColor;
    private int subtitleColor;
    private int hintColor;

    public MinePostLargeAdapter(Context context, List<MinePost> posts, boolean showDelete) {
        super();
        this.glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.posts = posts;
        // The full screen width is the single-image size. The multi-image cells use half of it,
        // e.g. a 1080 px screen gives 540 px wide cells.
        this.thumbWidth = ScreenUtil.getScreenWidth(context);
        // This is the full image height. The two stacked images in the three-image layout use half
        // of it, e.g. 300 px if dp2px(200) gives 600.
        this.thumbHeight = ScreenUtil.dp2px(200.0F);
        this.showDelete = showDelete;
        titleColor = context.getResources().getColor(R.color.color_global_25);
        subtitleColor = context.getResources().getColor(R.color.color_global_11);
        hintColor = context.getResources().getColor(R.color.color_global_3);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list, so getPost is never called on it.
        return posts == null ? 0 : posts.size();
    }

    public MinePost getPost(int position) {
        // No null or range check. The list only asks for positions below getCount.
        return posts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    /**
     * NewApi is suppressed for the relative compound-drawable calls below, which were added in API
     * level 17.
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {

        MinePostViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout root's own layout parameters are not applied.
            convertView = inflater.inflate(R.layout.list_personal_dynamic_item, null);
            holder = new MinePostViewHolder();
            holder.theme = (TextView) convertView.findViewById(R.id.personal_dynamic_theme);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.personal_dynamic_delete_icon);
            holder.description = (TextView) convertView.findViewById(R.id.personal_dynamic_descript);
            holder.imageArea0 = convertView.findViewById(R.id.personal_dynamic_image_area0);
            holder.imageArea1 = convertView.findViewById(R.id.personal_dynamic_image_area1);
            holder.imageArea2 = convertView.findViewById(R.id.personal_dynamic_image_area2);
            holder.imageArea3 = convertView.findViewById(R.id.personal_dynamic_image_area3);
            holder.image0 = (ImageView) convertView.findViewById(R.id.dynamic_image0);
            holder.image1 = (ImageView) convertView.findViewById(R.id.dynamic_iamge1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.dynamic_image2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.dynamic_image3);
            holder.image4 = (ImageView) convertView.findViewById(R.id.dynamic_image4);
            holder.date = (TextView) convertView.findViewById(R.id.personal_dynamic_date);
            holder.comments = (TextView) convertView.findViewById(R.id.personal_dynamic_comments);
            // The listener is attached only once per inflated row. The tid is read from the icon's
            // tag at click time, so a recycled row reports the post it currently shows.
            holder.deleteIcon.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (MinePostViewHolder) convertView.getTag();
        }

        // A null entry skips all binding, so the row shows whatever the recycled view held.
        MinePost post = getPost(position);
        if (post != null) {
            // onClick unboxes this tag to int, so it has to stay an Integer.
            holder.deleteIcon.setTag(post.getTid());
            holder.theme.setText(post.getFidname());

            // A null or empty message hides the description view instead of leaving an empty gap.
            if (post.getMessage() != null && !post.getMessage().isEmpty()) {
                // Visibility is set in both branches because a recycled row may have been hidden
                // by an earlier bind.
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(post.getMessage());
            } else {
                holder.description.setVisibility(View.GONE);
            }

            // Null and empty lists are treated alike and only set imageArea0 to GONE.
            List<String> images = post.getAttachmentL();
            // One image goes full width in image0. Two images go side by side in image1 and
            // image2. Three or more use image1, image3 and image4, and images after the third are
            // not shown.
            if (images != null && !images.isEmpty()) {
                // Set to VISIBLE on every bind that has images, which undoes a GONE left by an
                // earlier image-less post on this recycled row.
                holder.imageArea0.setVisibility(View.VISIBLE);

                if (images.size() == 1) {
                    holder.imageArea1.setVisibility(View.GONE);
                    holder.image0.setVisibility(View.VISIBLE);
                    // Clears the bitmap left by a recycled row before the asynchronous load, so
                    // the previous post's image doesn't flash.
                    holder.image0.setImageResource(0);
                    // The single image decodes at the full cell size, e.g. 1080x600, and is
                    // centre-cropped.
                    imageLoader.loadImage(glideManager, holder.image0, images.get(0), thumbWidth, thumbHeight, true);
                } else {
                    holder.imageArea1.setVisibility(View.VISIBLE);
                    // image0 is the single-image view, so multi-image rows hide it.
                    holder.image0.setVisibility(View.GONE);

                    if (images.size() == 2) {
                        holder.imageArea2.setVisibility(View.VISIBLE);
                        holder.imageArea3.setVisibility(View.GONE);
                        // image2 must be made visible again because the three-image branch hides
                        // it on rows that get recycled.
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image1.setImageResource(0);
                        holder.image2.setImageResource(0);
                        // Each side-by-side image decodes at half width and full height, e.g.
                        // 540x600 on a 1080 px screen.
                        imageLoader.loadImage(glideManager, holder.image1, images.get(0), thumbWidth / 2, thumbHeight, true);
                        imageLoader.loadImage(glideManager, holder.image2, images.get(1), thumbWidth / 2, thumbHeight, true);
                    } else {
                        holder.imageArea2.setVisibility(View.VISIBLE);
                        holder.imageArea3.setVisibility(View.VISIBLE);
                        // Three-image rows hide image2 and put the second and third images in
                        // image3 and image4 instead.
                        holder.image2.setVisibility(View.GONE);
                        holder.image1.setImageResource(0);
                        holder.image3.setImageResource(0);
                        holder.image4.setImageResource(0);
                        // image1 spans the full height at half width, e.g. 540x600. image3 and
                        // image4 are half height each, e.g. 540x300.
                        imageLoader.loadImage(glideManager, holder.image1, images.get(0), thumbWidth / 2, thumbHeight, true);
                        imageLoader.loadImage(glideManager, holder.image3, images.get(1), thumbWidth / 2, thumbHeight / 2, true);
                        imageLoader.loadImage(glideManager, holder.image4, images.get(2), thumbWidth / 2, thumbHeight / 2, true);
                    }
                }
            } else {
                holder.imageArea0.setVisibility(View.GONE);
            }

            // The date string is shown as delivered, with no formatting.
            holder.date.setText(post.getDateline());
            // Every branch sets visibility, colour, text and drawable, because a recycled row
            // would otherwise keep the values of the previous post.
            if (showDelete) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // A displayorder of -1, -2 or -3 shows a status label instead of the reply count:
                // deleted, under review and not passed. Deleted and under-review posts hide the
                // delete icon, while not-passed posts keep the one made visible above.
                if (post.getDisplayorder() == -1) {
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.comments.setTextColor(hintColor);
                    holder.comments.setText("已删除");
                    // Removes the comment icon that the reply-count branch sets on the same view.
                    holder.comments.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                } else if (post.getDisplayorder() == -2) {
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.comments.setTextColor(titleColor);
                    holder.comments.setText("审核中");
                    holder.comments.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                } else if (post.getDisplayorder() == -3) {
                    holder.comments.setTextColor(subtitleColor);
                    holder.comments.setText("未通过");
                    holder.comments.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // The reply-count branch resets the hint colour because an earlier status
                    // branch on a recycled row may have changed it.
                    holder.comments.setTextColor(hintColor);
                    // String.valueOf gives setText a CharSequence. An int passed directly would be
                    // looked up as a string resource id.
                    holder.comments.setText(String.valueOf(post.getReplies()));
                    // Only the start slot gets the comment icon, and the other three slots stay
                    // empty.
                    holder.comments.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dynamic_comments, 0, 0, 0);
                }
            }else{
                // Without showDelete, displayorder is ignored and every post shows its reply
                // count.
                holder.deleteIcon.setVisibility(View.GONE);
                holder.comments.setTextColor(hintColor);
                holder.comments.setText(String.valueOf(post.getReplies()));
                holder.comments.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dynamic_comments, 0, 0, 0);
            }
        }

        return convertView;
    }

    /**
     * One row's child views, looked up once at inflation and kept as the row's tag. getView
     * decides which of the image fields are visible on each bind.
     */
    static class MinePostViewHolder {
        private TextView theme;
        private ImageView deleteIcon;
        private TextView description;
        private View imageArea0;
        private View imageArea1;
        private View imageArea2;
        private View imageArea3;
        private ImageView image0;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView image4;
        private TextView date;
        private TextView comments;
    }

    public OnDeleteListener getListener() {
        return listener;
    }

    /**
     * The listener may be set or replaced at any time because onClick reads it when the click
     * happens.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter only reports the tid and never removes the post from its own list.
     */
    public interface OnDeleteListener {
        /**
         * Receives the tid stored in the delete icon's tag.
         */
        public void onDelete(int tid);
    }

    @Override
    public void onClick(View v) {
        // Within this adapter only the delete icon is given this listener, and any other id falls
        // to the empty default.
        switch (v.getId()) {
            case R.id.personal_dynamic_delete_icon:
                // The tag is written in getView on each bind, so this is the tid of the post the
                // row currently shows.
                int tid = (int) v.getTag();
                // With a null listener the click is ignored.
                if (listener != null) {
                    listener.onDelete(tid);
                }
                break;
            default:
                break;
        }
    }

}
