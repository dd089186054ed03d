package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class UpdateCartCountCallback extends ShopResponse<StatusResult> {

    UpdateCartCountCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onStatusAlt7(result);
    }
}
