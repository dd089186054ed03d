/*
 * Forwards a parsed MainMallTopAdvertiseResult to onTopAdvertise on the ShopApi listener, which
 * CommentResultCallback relays to its onTopAdvertiseResult hook.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class TopAdvertiseCallback extends ShopResponse<MainMallTopAdvertiseResult> {

    TopAdvertiseCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onTopAdvertise(result);
    }
}
