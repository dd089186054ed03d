/*
 * Forwards the parsed GoodsListAdvertiseResult reply, unchanged, to onGoodsListAdvertise on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListAdvertiseResult;

class GoodsListAdvertiseCallback extends ShopResponse<GoodsListAdvertiseResult> {

    GoodsListAdvertiseCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListAdvertiseResult result) {
        api.callback.onGoodsListAdvertise(result);
    }
}
