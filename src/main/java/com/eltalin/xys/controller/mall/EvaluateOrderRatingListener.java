/*
 * Applies a star rating change from the evaluation list to both the row's GoodOrder and its
 * OrderComment, with the tag choosing goods or delivery rating.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.ProductEvaluateAdapter;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.eltalin.xys.model.entry.OrderComment;

class EvaluateOrderRatingListener implements ProductEvaluateAdapter.OnRatingChangeListener {
    final ProductEvaluateActivity activity;

    EvaluateOrderRatingListener(ProductEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(String tag, int position, int ratingValue) {
        GoodOrderResult.GoodOrder goodOrder = activity.orders.get(position);
        if (goodOrder != null) {
            OrderComment comment = activity.comments.get(position);
            // The goods id is set on every change, so a comment that only has ratings still names
            // its goods.
            comment.setGoodsId(goodOrder.getGoodsId());
            // Only the tags good and delivery are handled. Any other tag leaves both ratings
            // unchanged but still sets the goods id.
            if (tag.equals("good")) {
                goodOrder.setGoodRating(ratingValue);
                comment.setGoodsRank(ratingValue);
            } else if (tag.equals("delivery")) {
                comment.setPostRank(ratingValue);
                goodOrder.setDeliveryRating(ratingValue);
            }
            activity.comments.set(position, comment);
        }
    }
}
