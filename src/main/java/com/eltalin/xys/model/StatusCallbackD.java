package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class StatusCallbackD extends ShopResponse<StatusResult> {

    StatusCallbackD(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt3(result);
    }
}
