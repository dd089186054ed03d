package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AdvertisementResult;

class AdvertisementListCallbackA extends ShopResponse<AdvertisementResult> {

    AdvertisementListCallbackA(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(AdvertisementResult result) {
        api.callback.onAdvertisement(result);
    }
}
