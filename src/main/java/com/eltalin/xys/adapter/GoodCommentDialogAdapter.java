/*
 * Binds product reviews to recycled rows, each showing reviewer name, formatted date, star rating
 * and text. getItem and getComment index straight into the caller's list, and getView reads fields
 * only from non-null entries.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalin.xys.util.DateUtil;
import com.eltalin.xys.model.entry.GoodCommentResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商品评价列表的适配器
 */

public class GoodCommentDialogAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged. A
     * null list counts as empty, but getItem and getComment assume a position below getCount.
     */
    private List<GoodCommentResult.GoodComment> comments;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        // Delegates to getComment, so an out-of-range position throws as List.get does.
        return getComment(position);
    }

    public GoodCommentDialogAdapter(Context context, List<GoodCommentResult.GoodComment> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    public GoodCommentResult.GoodComment getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodCommentViewHolder viewHolder;
        // Only a freshly inflated row looks up its views. The holder is stored in the tag so that
        // recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new GoodCommentViewHolder();
            // With a null parent, the layout root's own layout parameters are not applied.
            convertView = inflater.inflate(R.layout.list_good_evaluation_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.good_evaluation_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.good_evaluation_time);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.good_evaluation_ratbar);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.good_evaluation_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodCommentViewHolder) convertView.getTag();
        }
        GoodCommentResult.GoodComment comment = getComment(position);
        // When the entry is null, nothing is bound and the row keeps what the recycled view last
        // showed.
        if (comment != null) {
            // A slash follows the name, so "abc" shows as "abc/".
            viewHolder.nameView.setText(comment.getUserName() + "/");
            // The add time is shown with the dot-separated pattern yyyy.MM.dd.
            viewHolder.timeView.setText(DateUtil.formatDate(comment.getAddTime(), "yyyy.MM.dd"));
            // getRank goes straight to setRating. The bar's star count and step size in the layout
            // decide how it appears.
            viewHolder.ratingBar.setRating(comment.getRank());
            viewHolder.contentView.setText(comment.getContent());
        }
        return convertView;
    }

    /**
     * Caches the four child views of one row and is stored as that row's tag.
     */
    private static class GoodCommentViewHolder {
        TextView nameView;
        TextView timeView;
        RatingBar ratingBar;
        TextView contentView;
    }
}
