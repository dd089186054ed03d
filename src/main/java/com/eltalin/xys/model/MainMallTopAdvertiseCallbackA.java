package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class MainMallTopAdvertiseCallbackA extends ShopResponse<MainMallTopAdvertiseResult> {

    MainMallTopAdvertiseCallbackA(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onMainMallTopAdvertise(result);
    }
}
