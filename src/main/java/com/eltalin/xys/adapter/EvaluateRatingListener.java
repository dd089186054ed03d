/*
 * Records a rating change in the adapter's commentMap under the goods id of the row whose position
 * is in the bar's tag, and creates the entry when that goods has none.
 */
package com.eltalin.xys.adapter;

import android.widget.RatingBar;

import com.eltalin.xys.controller.mall.EvaluateOrderActivity;

class EvaluateRatingListener implements RatingBar.OnRatingBarChangeListener {
    final EvaluateOrderAdapter adapter;

    EvaluateRatingListener(EvaluateOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        int position = (Integer) ratingBar.getTag();

        int id = adapter.orders.get(position).getGoodsId();
        EvaluateOrderActivity.OrderEvaluation eval = adapter.commentMap.get(id);

        if (eval == null) {
            eval = new EvaluateOrderActivity.OrderEvaluation();
        }

        // The rating is truncated, so 3.5 stars are stored as 3.
        eval.setRating((int) rating);
        adapter.commentMap.put(id, eval);
    }
}
