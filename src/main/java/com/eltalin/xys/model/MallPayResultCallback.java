/*
 * Forwards the parsed MallPayResultResult reply, unchanged, to onMallPayResult on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MallPayResultResult;

class MallPayResultCallback extends ShopResponse<MallPayResultResult> {

    MallPayResultCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MallPayResultResult result) {
        api.callback.onMallPayResult(result);
    }
}
