/*
 * Forwards the parsed StatusResult reply, unchanged, to onGetBonus on the callback of the given
 * ShopApi.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class GetBonusCallback extends ShopResponse<StatusResult> {

    GetBonusCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onGetBonus(result);
    }
}
