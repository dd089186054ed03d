/*
 * Hands the CollectionList reply given to onResponse to the api's callback through
 * onCollectionList.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CollectionList;

class CollectionListCallback extends ShopResponse<CollectionList> {

    CollectionListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CollectionList result) {
        api.callback.onCollectionList(result);
    }
}
