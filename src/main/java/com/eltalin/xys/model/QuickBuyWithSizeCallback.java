package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ShoppingGoodsResult;

class QuickBuyWithSizeCallback extends ShopResponse<ShoppingGoodsResult> {

    QuickBuyWithSizeCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void a(ShoppingGoodsResult result) {
        api.callback.onShoppingGoods(result);
    }
}
