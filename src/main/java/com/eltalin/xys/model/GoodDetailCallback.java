/*
 * Forwards the parsed GoodDetailResult reply, unchanged, to onGoodDetail on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodDetailResult;

class GoodDetailCallback extends ShopResponse<GoodDetailResult> {

    GoodDetailCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodDetailResult result) {
        api.callback.onGoodDetail(result);
    }
}
