/*
 * Forwards the parsed ShoppingGoodsResult reply to onShoppingGoods, the method
 * QuickBuyWithSizeCallback also calls, through the given ShopApi.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ShoppingGoodsResult;

class QuickBuyCallback extends ShopResponse<ShoppingGoodsResult> {

    QuickBuyCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ShoppingGoodsResult result) {
        api.callback.onShoppingGoods(result);
    }
}
