package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AdvertisementResult;

class AdvertisementListCallbackB extends ShopResponse<AdvertisementResult> {

    AdvertisementListCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(AdvertisementResult result) {
        api.callback.onAdvertisementAlt(result);
    }
}
