/*
 * Forwards the parsed RefundInfoResult reply, unchanged, to onRefundInfo on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.RefundInfoResult;

class RefundInfoCallback extends ShopResponse<RefundInfoResult> {

    RefundInfoCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(RefundInfoResult result) {
        api.callback.onRefundInfo(result);
    }
}
