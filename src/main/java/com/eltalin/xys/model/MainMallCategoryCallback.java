/*
 * Forwards the parsed MainMallCategoryResult reply, unchanged, to onMainMallCategory on the
 * callback held by the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallCategoryResult;

class MainMallCategoryCallback extends ShopResponse<MainMallCategoryResult> {

    MainMallCategoryCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallCategoryResult result) {
        api.callback.onMainMallCategory(result);
    }
}
