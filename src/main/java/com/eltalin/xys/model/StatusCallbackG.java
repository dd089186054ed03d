package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class StatusCallbackG extends ShopResponse<StatusResult> {

    StatusCallbackG(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt6(result);
    }
}
