/*
 * Forwards an add-to-collection reply to ShopApi's listener through onAddCollection.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class AddCollectionCallback extends ShopResponse<StatusResult> {

    AddCollectionCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onAddCollection(result);
    }
}
