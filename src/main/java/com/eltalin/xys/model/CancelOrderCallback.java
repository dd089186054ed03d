/*
 * Forwards the parsed StatusResult reply, unchanged, to onCancelOrder on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class CancelOrderCallback extends ShopResponse<StatusResult> {

    CancelOrderCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onCancelOrder(result);
    }
}
