/*
 * Forwards the parsed BuyLimitResult reply, unchanged, to onBuyLimit on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.BuyLimitResult;

class BuyLimitCallback extends ShopResponse<BuyLimitResult> {

    BuyLimitCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(BuyLimitResult result) {
        api.callback.onBuyLimit(result);
    }
}
