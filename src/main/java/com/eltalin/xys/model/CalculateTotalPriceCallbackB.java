package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CalculateTotalPriceResult;

class CalculateTotalPriceCallbackB extends ShopResponse<CalculateTotalPriceResult> {

    CalculateTotalPriceCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CalculateTotalPriceResult result) {
        api.callback.onCalculateTotalPrice(result);
    }
}
