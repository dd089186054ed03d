/*
 * Forwards the parsed CalculateTotalPriceResult reply to onCalculateTotalPrice, the same method
 * CalculatePriceCallback calls, through the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CalculateTotalPriceResult;

class CalculatePriceWithAddressCallback extends ShopResponse<CalculateTotalPriceResult> {

    CalculatePriceWithAddressCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CalculateTotalPriceResult result) {
        api.callback.onCalculateTotalPrice(result);
    }
}
