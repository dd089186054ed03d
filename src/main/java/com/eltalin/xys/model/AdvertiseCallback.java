/*
 * Forwards an AdvertiseResult to ShopApi's listener through onAdvertise.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AdvertiseResult;

class AdvertiseCallback extends ShopResponse<AdvertiseResult> {

    AdvertiseCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(AdvertiseResult result) {
        api.callback.onAdvertise(result);
    }
}
