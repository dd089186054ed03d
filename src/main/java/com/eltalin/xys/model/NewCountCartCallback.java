/*
 * Forwards the parsed NewCountCartResult reply, unchanged, to onNewCountCart on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.NewCountCartResult;

class NewCountCartCallback extends ShopResponse<NewCountCartResult> {

    NewCountCartCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(NewCountCartResult result) {
        api.callback.onNewCountCart(result);
    }
}
