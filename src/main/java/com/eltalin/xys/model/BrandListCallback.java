/*
 * Forwards a BrandListResult to ShopApi's listener through onBrandList.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.BrandListResult;

class BrandListCallback extends ShopResponse<BrandListResult> {

    BrandListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(BrandListResult result) {
        api.callback.onBrandList(result);
    }
}
