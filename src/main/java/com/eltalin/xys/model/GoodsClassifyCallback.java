/*
 * Forwards the parsed GoodsClassifyResult reply, unchanged, to onGoodsClassify on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsClassifyResult;

class GoodsClassifyCallback extends ShopResponse<GoodsClassifyResult> {

    GoodsClassifyCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsClassifyResult result) {
        api.callback.onGoodsClassify(result);
    }
}
