package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class GoodsListCallbackC extends ShopResponse<GoodsListResult> {

    GoodsListCallbackC(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onGoodsListAlt2(result);
    }
}
