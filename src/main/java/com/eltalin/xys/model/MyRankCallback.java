/*
 * Forwards the parsed MyMallVipRankResult reply, unchanged, to onMyMallVipRank on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MyMallVipRankResult;

class MyRankCallback extends ShopResponse<MyMallVipRankResult> {

    MyRankCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MyMallVipRankResult result) {
        api.callback.onMyMallVipRank(result);
    }
}
