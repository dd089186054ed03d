/*
 * Forwards the parsed MainMallCheapGoodsResult reply, unchanged, to onMainMallCheapGoods on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallCheapGoodsResult;

class MainMallCheapGoodsCallback extends ShopResponse<MainMallCheapGoodsResult> {

    MainMallCheapGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallCheapGoodsResult result) {
        api.callback.onMainMallCheapGoods(result);
    }
}
