/*
 * Shows the goods of an order, each with an image, a comment box and a rating bar, and collects
 * what the user enters. Edits are stored in commentMap keyed by goods id rather than by row, so
 * they survive row recycling. The text watcher and EvaluateRatingListener read the row position
 * from their view's tag, map it to a goods id and update that goods' OrderEvaluation. getView
 * restores the view contents from the same map, and getCommentMap hands the live map to the
 * caller.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.controller.mall.EvaluateOrderActivity;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.xys.xys.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateOrderAdapter extends BaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestManager glideManager;
    /**
     * Package-visible, together with commentMap, so EvaluateRatingListener can reach them.
     */
    List<GoodOrderResult.GoodOrder> orders;
    private LayoutInflater inflater;
    /**
     * Maps goods id to the comment and rating entered so far; an entry is created on the first
     * edit of either.
     */
    Map<Integer, EvaluateOrderActivity.OrderEvaluation> commentMap = new HashMap<Integer, EvaluateOrderActivity.OrderEvaluation>();



    public EvaluateOrderAdapter(Context context, List<GoodOrderResult.GoodOrder> orders) {
        super();
        glideManager =Glide.with(context);
        this.orders = orders;
        commentMap.clear();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index it directly.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EvaluateOrderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_evaluate_order_item, null);
            holder = new EvaluateOrderViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.evaluate_order_item_image);
            holder.editText = (EditText) convertView.findViewById(R.id.evaluate_order_item_editor);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.evaluate_order_item_ratingbar);

            // Each inflated row gets one watcher and one rating listener, and these find the
            // current goods through the tags set on every bind.
            holder.editText.addTextChangedListener(new CommentTextWatcher(holder));
            holder.ratingBar.setOnRatingBarChangeListener(new EvaluateRatingListener(this));

            convertView.setTag(holder);
        } else {
            holder = (EvaluateOrderViewHolder) convertView.getTag();
        }

        GoodOrderResult.GoodOrder order = orders.get(position);
        imageLoader.loadImage(glideManager,holder.image,order.getGoodsImg());

        // The tags must be refreshed on every bind. Otherwise a recycled row's listeners would
        // write into the entry of the order it showed before. Then the row shows this goods' own
        // words and rating, so a recycled row keeps none of the goods it showed before.
        holder.editText.setTag(position);
        holder.ratingBar.setTag(position);
        EvaluateOrderActivity.OrderEvaluation eval = commentMap.get(order.getGoodsId());
        // setText also fires this row's watcher, which writes the shown text back under this goods
        // id; for a goods with no entry, that creates one holding an empty comment.
        holder.editText.setText(eval == null ? null : eval.getContent());
        // A goods with no entry shows no stars.
        holder.ratingBar.setRating(eval == null ? 0 : eval.getRating());

        return convertView;
    }

    static class EvaluateOrderViewHolder {
        private ImageView image;
        private EditText editText;
        private RatingBar ratingBar;
    }

    class CommentTextWatcher implements TextWatcher {

        private EvaluateOrderViewHolder holder;

        public CommentTextWatcher(EvaluateOrderViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The tag is the Integer position set in getView.
            int position = (Integer) holder.editText.getTag();
            int id = orders.get(position).getGoodsId();
            EvaluateOrderActivity.OrderEvaluation eval = commentMap.get(id);

            // The first edit of a goods creates its entry, later edits change it in place, and put
            // stores it either way.
            if (eval == null) {
                eval = new EvaluateOrderActivity.OrderEvaluation();
            }

            eval.setContent(s.toString());
            commentMap.put(id, eval);
        }

    }

    public Map<Integer, EvaluateOrderActivity.OrderEvaluation> getCommentMap() {
        return commentMap;
    }


}
