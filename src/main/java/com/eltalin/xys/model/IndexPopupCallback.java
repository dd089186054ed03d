/*
 * Forwards the parsed MainMallTopAdvertiseResult reply to onIndexPopup; IndexBottomAdCallback
 * parses the same type but calls onIndexBottomAd.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class IndexPopupCallback extends ShopResponse<MainMallTopAdvertiseResult> {

    IndexPopupCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onIndexPopup(result);
    }
}
