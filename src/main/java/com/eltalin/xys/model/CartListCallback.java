/*
 * Forwards the parsed CartListResult reply, unchanged, to onCartList on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CartListResult;

class CartListCallback extends ShopResponse<CartListResult> {

    CartListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CartListResult result) {
        api.callback.onCartList(result);
    }
}
