package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CalculateTotalPriceResult;

class CalculateTotalPriceCallbackB extends ShopResponse<CalculateTotalPriceResult> {

    CalculateTotalPriceCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void a(CalculateTotalPriceResult result) {
        api.callback.onCalculateTotalPrice(result);
    }
}
