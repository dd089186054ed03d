package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchKeyWordResult;

class SearchProductByNameCallbackB extends ShopResponse<SearchKeyWordResult> {

    SearchProductByNameCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchKeyWordResult result) {
        api.callback.onSearchKeyWord(result);
    }
}
