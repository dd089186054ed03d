package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class StatusCallbackB extends ShopResponse<StatusResult> {

    StatusCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt(result);
    }
}
