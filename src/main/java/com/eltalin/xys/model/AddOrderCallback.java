/*
 * Forwards new-order pay data to onNewOrderPay, which AddOrderWithAddressCallback also calls.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.NewOrderPayResult;

class AddOrderCallback extends ShopResponse<NewOrderPayResult> {

    AddOrderCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(NewOrderPayResult result) {
        api.callback.onNewOrderPay(result);
    }
}
