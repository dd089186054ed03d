/*
 * Forwards the parsed CircleBannerResult reply, unchanged, to onCircleBanner on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CircleBannerResult;

class CircleBannerCallback extends ShopResponse<CircleBannerResult> {

    CircleBannerCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CircleBannerResult result) {
        api.callback.onCircleBanner(result);
    }
}
