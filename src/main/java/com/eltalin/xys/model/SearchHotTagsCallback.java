/*
 * Forwards the parsed SearchHotTagsResult reply, unchanged, to onSearchHotTags on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SearchHotTagsResult;

class SearchHotTagsCallback extends ShopResponse<SearchHotTagsResult> {

    SearchHotTagsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SearchHotTagsResult result) {
        api.callback.onSearchHotTags(result);
    }
}
