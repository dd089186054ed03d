/*
 * Forwards the parsed OrderPayResult reply, unchanged, to onOrderPay on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.OrderPayResult;

class OrderPayCallback extends ShopResponse<OrderPayResult> {

    OrderPayCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(OrderPayResult result) {
        api.callback.onOrderPay(result);
    }
}
