/*
 * Forwards the parsed StatusResult reply, unchanged, to onDeleteCollection on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class DeleteCollectionCallback extends ShopResponse<StatusResult> {

    DeleteCollectionCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onDeleteCollection(result);
    }
}
