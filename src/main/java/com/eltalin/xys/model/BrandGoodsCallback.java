/*
 * Forwards a brand's goods as a SearchResult through onSearch, so they arrive like a search reply.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchResult;

class BrandGoodsCallback extends ShopResponse<SearchResult> {

    BrandGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchResult result) {
        api.callback.onSearch(result);
    }
}
