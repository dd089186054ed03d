/*
 * Forwards an add-to-cart reply to ShopApi's listener through onAddCartItem.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class AddCartItemCallback extends ShopResponse<StatusResult> {

    AddCartItemCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onAddCartItem(result);
    }
}
