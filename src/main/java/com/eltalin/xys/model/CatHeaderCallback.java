/*
 * Forwards the parsed CatHeaderResult reply, unchanged, to onCatHeader on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CatHeaderResult;

class CatHeaderCallback extends ShopResponse<CatHeaderResult> {

    CatHeaderCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CatHeaderResult result) {
        api.callback.onCatHeader(result);
    }
}
