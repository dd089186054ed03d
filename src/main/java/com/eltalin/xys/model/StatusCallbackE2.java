package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class StatusCallbackE2 extends ShopResponse<StatusResult> {

    StatusCallbackE2(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt4(result);
    }
}
