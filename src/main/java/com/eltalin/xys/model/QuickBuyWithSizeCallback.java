/*
 * Forwards the parsed ShoppingGoodsResult reply to onShoppingGoods, the method QuickBuyCallback
 * also calls, through the given ShopApi.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ShoppingGoodsResult;

class QuickBuyWithSizeCallback extends ShopResponse<ShoppingGoodsResult> {

    QuickBuyWithSizeCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ShoppingGoodsResult result) {
        api.callback.onShoppingGoods(result);
    }
}
