/*
 * Forwards the parsed GoodsListResult reply, unchanged, to onCatGoodsFiltered on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class CatGoodsFilteredCallback extends ShopResponse<GoodsListResult> {

    CatGoodsFilteredCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onCatGoodsFiltered(result);
    }
}
