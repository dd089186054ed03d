package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class MainMallTopAdvertiseCallbackC extends ShopResponse<MainMallTopAdvertiseResult> {

    MainMallTopAdvertiseCallbackC(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onMainMallTopAdvertiseAlt2(result);
    }
}
