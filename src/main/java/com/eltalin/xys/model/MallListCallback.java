/*
 * Forwards the parsed MallListResult reply, unchanged, to onMallList on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MallListResult;

class MallListCallback extends ShopResponse<MallListResult> {

    MallListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MallListResult result) {
        api.callback.onMallList(result);
    }
}
