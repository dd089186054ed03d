/*
 * Forwards the parsed SearchResult reply, unchanged, to onCatGoodsByOrder on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchResult;

class CatGoodsByOrderCallback extends ShopResponse<SearchResult> {

    CatGoodsByOrderCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchResult result) {
        api.callback.onCatGoodsByOrder(result);
    }
}
