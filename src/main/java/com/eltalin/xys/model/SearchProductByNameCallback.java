/*
 * Forwards the parsed SearchKeyWordResult reply to onSearchKeyWord, the method
 * SearchProductByNameDescCallback also calls, through the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchKeyWordResult;

class SearchProductByNameCallback extends ShopResponse<SearchKeyWordResult> {

    SearchProductByNameCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchKeyWordResult result) {
        api.callback.onSearchKeyWord(result);
    }
}
