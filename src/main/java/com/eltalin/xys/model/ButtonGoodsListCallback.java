/*
 * Forwards the parsed GoodsListResult reply, unchanged, to onButtonGoodsList on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class ButtonGoodsListCallback extends ShopResponse<GoodsListResult> {

    ButtonGoodsListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onButtonGoodsList(result);
    }
}
