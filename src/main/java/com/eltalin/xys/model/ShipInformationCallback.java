/*
 * Forwards the parsed ShipInformationResult reply, unchanged, to onShipInformation on the callback
 * held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ShipInformationResult;

class ShipInformationCallback extends ShopResponse<ShipInformationResult> {

    ShipInformationCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ShipInformationResult result) {
        api.callback.onShipInformation(result);
    }
}
