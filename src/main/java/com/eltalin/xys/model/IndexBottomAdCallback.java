/*
 * Forwards the parsed MainMallTopAdvertiseResult reply to onIndexBottomAd; IndexPopupCallback
 * parses the same type but calls onIndexPopup.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class IndexBottomAdCallback extends ShopResponse<MainMallTopAdvertiseResult> {

    IndexBottomAdCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onIndexBottomAd(result);
    }
}
