package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;

class MainMallTopAdvertiseCallbackB extends ShopResponse<MainMallTopAdvertiseResult> {

    MainMallTopAdvertiseCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(MainMallTopAdvertiseResult result) {
        api.callback.onMainMallTopAdvertiseAlt(result);
    }
}
