/*
 * Receives a parsed ActivitiesResult from a Volley request and hands it unchanged to onActivities
 * on the ShopApi listener.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ActivitiesResult;

class ShopActivitiesCallback extends ShopResponse<ActivitiesResult> {

    ShopActivitiesCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ActivitiesResult result) {
        api.callback.onActivities(result);
    }
}
