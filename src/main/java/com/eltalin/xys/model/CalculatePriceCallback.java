/*
 * Forwards the parsed CalculateTotalPriceResult reply, unchanged, to onCalculateTotalPrice on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CalculateTotalPriceResult;

class CalculatePriceCallback extends ShopResponse<CalculateTotalPriceResult> {

    CalculatePriceCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CalculateTotalPriceResult result) {
        api.callback.onCalculateTotalPrice(result);
    }
}
