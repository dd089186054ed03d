package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class GoodsListCallbackA extends ShopResponse<GoodsListResult> {

    GoodsListCallbackA(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onGoodsList(result);
    }
}
