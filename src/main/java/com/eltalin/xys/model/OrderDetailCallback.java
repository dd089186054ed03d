/*
 * Forwards the parsed OrderDetailResult reply, unchanged, to onOrderDetail on the callback of the
 * ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.OrderDetailResult;

class OrderDetailCallback extends ShopResponse<OrderDetailResult> {

    OrderDetailCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(OrderDetailResult result) {
        api.callback.onOrderDetail(result);
    }
}
