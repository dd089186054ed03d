/*
 * Forwards a BoboShowResult to ShopApi's listener through onBoboShow.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.BoboShowResult;

class BoboShowCallback extends ShopResponse<BoboShowResult> {

    BoboShowCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(BoboShowResult result) {
        api.callback.onBoboShow(result);
    }
}
