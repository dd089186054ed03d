/*
 * Forwards the parsed StatusResult reply, unchanged, to onDeleteCartItem on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class DeleteCartItemCallback extends ShopResponse<StatusResult> {

    DeleteCartItemCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onDeleteCartItem(result);
    }
}
