package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchKeyWordResult;

class SearchProductByNameCallbackA extends ShopResponse<SearchKeyWordResult> {

    SearchProductByNameCallbackA(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchKeyWordResult result) {
        api.callback.onSearchKeyWord(result);
    }
}
