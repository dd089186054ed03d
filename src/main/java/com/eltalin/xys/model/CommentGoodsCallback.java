/*
 * Hands the GoodOrderResult reply given to onResponse to the api's callback through onGoodOrder.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodOrderResult;

class CommentGoodsCallback extends ShopResponse<GoodOrderResult> {

    CommentGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodOrderResult result) {
        api.callback.onGoodOrder(result);
    }
}
