/*
 * Forwards an AdvertisementResult to onAdvertisement, kept apart from the Alt callback's method.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AdvertisementResult;

class AdvertisementListCallback extends ShopResponse<AdvertisementResult> {

    AdvertisementListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(AdvertisementResult result) {
        api.callback.onAdvertisement(result);
    }
}
