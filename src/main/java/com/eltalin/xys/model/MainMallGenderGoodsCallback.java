/*
 * Forwards the parsed MainMallGenderGoodsResult reply, unchanged, to onMainMallGenderGoods on the
 * callback held by the ShopApi passed in at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;

class MainMallGenderGoodsCallback extends ShopResponse<MainMallGenderGoodsResult> {

    MainMallGenderGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallGenderGoodsResult result) {
        api.callback.onMainMallGenderGoods(result);
    }
}
