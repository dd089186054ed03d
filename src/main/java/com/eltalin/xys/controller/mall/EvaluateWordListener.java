/*
 * Copies edited review text for a row into both its OrderComment content and its GoodOrder word,
 * and also stamps the goods id on the comment.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.ProductEvaluateAdapter;
import com.eltalin.xys.model.entry.GoodOrderResult;
import com.eltalin.xys.model.entry.OrderComment;

class EvaluateWordListener implements ProductEvaluateAdapter.OnWordChangeListener {
    final ProductEvaluateActivity activity;

    EvaluateWordListener(ProductEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordChanged(int position, String word) {
        GoodOrderResult.GoodOrder goodOrder = activity.orders.get(position);
        // A null order skips the whole update, so the comment keeps its old text.
        if (goodOrder != null) {
            OrderComment comment = activity.comments.get(position);
            comment.setGoodsId(goodOrder.getGoodsId());
            comment.setContent(word);
            goodOrder.setWord(word);
            activity.comments.set(position, comment);
        }
    }
}
