/*
 * Forwards the parsed CartItemResult reply, unchanged, to onCartItem on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CartItemResult;

class CartNumberCallback extends ShopResponse<CartItemResult> {

    CartNumberCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CartItemResult result) {
        api.callback.onCartItem(result);
    }
}
