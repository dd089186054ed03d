/*
 * Forwards the parsed GoodsListResult reply, unchanged, to onSearchGoods on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class SearchGoodsCallback extends ShopResponse<GoodsListResult> {

    SearchGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onSearchGoods(result);
    }
}
