package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class StatusCallbackC extends ShopResponse<StatusResult> {

    StatusCallbackC(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt2(result);
    }
}
