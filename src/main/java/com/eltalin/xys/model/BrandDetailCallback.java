/*
 * Forwards a BrandDetailResult to ShopApi's listener through onBrandDetail.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.BrandDetailResult;

class BrandDetailCallback extends ShopResponse<BrandDetailResult> {

    BrandDetailCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(BrandDetailResult result) {
        api.callback.onBrandDetail(result);
    }
}
