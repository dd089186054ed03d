/*
 * Forwards the parsed SearchResult reply, unchanged, to onHotList on the callback of the given
 * ShopApi.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchResult;

class HotListCallback extends ShopResponse<SearchResult> {

    HotListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchResult result) {
        api.callback.onHotList(result);
    }
}
