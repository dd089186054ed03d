/*
 * Forwards the parsed HotSaleResult reply, unchanged, to onHotSale on the callback of the given
 * ShopApi.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.HotSaleResult;

class HotSaleCallback extends ShopResponse<HotSaleResult> {

    HotSaleCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(HotSaleResult result) {
        api.callback.onHotSale(result);
    }
}
