package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CalculateTotalPriceResult;

class CalculateTotalPriceCallbackA extends ShopResponse<CalculateTotalPriceResult> {

    CalculateTotalPriceCallbackA(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CalculateTotalPriceResult result) {
        api.callback.onCalculateTotalPrice(result);
    }
}
