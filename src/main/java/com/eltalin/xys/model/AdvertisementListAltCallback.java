/*
 * Forwards an AdvertisementResult to onAdvertisementAlt, kept apart from
 * AdvertisementListCallback's onAdvertisement.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AdvertisementResult;

class AdvertisementListAltCallback extends ShopResponse<AdvertisementResult> {

    AdvertisementListAltCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(AdvertisementResult result) {
        api.callback.onAdvertisementAlt(result);
    }
}
