/*
 * Forwards the parsed GoodOrderListResult reply, unchanged, to onGoodOrderList on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodOrderListResult;

class GoodOrderListCallback extends ShopResponse<GoodOrderListResult> {

    GoodOrderListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodOrderListResult result) {
        api.callback.onGoodOrderList(result);
    }
}
