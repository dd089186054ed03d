/*
 * Forwards the parsed MainMallFireFallResult reply, unchanged, to onMainMallFireFall on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallFireFallResult;

class MainMallFireFallCallback extends ShopResponse<MainMallFireFallResult> {

    MainMallFireFallCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallFireFallResult result) {
        api.callback.onMainMallFireFall(result);
    }
}
