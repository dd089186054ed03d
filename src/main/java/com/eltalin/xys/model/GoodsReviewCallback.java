/*
 * Forwards the parsed GoodCommentResult reply, unchanged, to onGoodComment on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodCommentResult;

class GoodsReviewCallback extends ShopResponse<GoodCommentResult> {

    GoodsReviewCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodCommentResult result) {
        api.callback.onGoodComment(result);
    }
}
