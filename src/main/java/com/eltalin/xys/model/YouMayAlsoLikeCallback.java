/*
 * Forwards a GoodsListResult to the listener's general onGoodsList, not a dedicated method, so
 * CommentResultCallback delivers it through onGoodsListResult.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodsListResult;

class YouMayAlsoLikeCallback extends ShopResponse<GoodsListResult> {

    YouMayAlsoLikeCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodsListResult result) {
        api.callback.onGoodsList(result);
    }
}
