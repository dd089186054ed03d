/*
 * Hands the CollocationResult reply given to onResponse to the api's callback through
 * onCollocation.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CollocationResult;

class CollocationCallback extends ShopResponse<CollocationResult> {

    CollocationCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CollocationResult result) {
        api.callback.onCollocation(result);
    }
}
