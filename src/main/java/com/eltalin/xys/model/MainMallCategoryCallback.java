package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallCategoryResult;

class MainMallCategoryCallback extends ShopResponse<MainMallCategoryResult> {

    MainMallCategoryCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void a(MainMallCategoryResult result) {
        api.callback.onMainMallCategory(result);
    }
}
