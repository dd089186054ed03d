/*
 * Forwards the parsed StatusResult reply, unchanged, to onDeleteOrder on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class DeleteOrderCallback extends ShopResponse<StatusResult> {

    DeleteOrderCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onDeleteOrder(result);
    }
}
