package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ShoppingGoodsResult;

class QuickBuyCallback extends ShopResponse<ShoppingGoodsResult> {

    QuickBuyCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void a(ShoppingGoodsResult result) {
        api.callback.onShoppingGoods(result);
    }
}
