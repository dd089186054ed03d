/*
 * Forwards the parsed MainMallBuyLimitResult reply, unchanged, to onMainMallBuyLimit on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallBuyLimitResult;

class MainMallBuyLimitCallback extends ShopResponse<MainMallBuyLimitResult> {

    MainMallBuyLimitCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallBuyLimitResult result) {
        api.callback.onMainMallBuyLimit(result);
    }
}
