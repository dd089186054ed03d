package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.OrderPayResult;

class OrderPayCallbackB extends ShopResponse<OrderPayResult> {

    OrderPayCallbackB(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(OrderPayResult result) {
        api.callback.onOrderPayAlt(result);
    }
}
