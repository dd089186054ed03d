/*
 * Forwards the parsed StatusResult reply, unchanged, to onExchangePackage on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class ExchangePackageCallback extends ShopResponse<StatusResult> {

    ExchangePackageCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onExchangePackage(result);
    }
}
