/*
 * Forwards a NewOrderPayResult to onAddOrderByItem, apart from the order callbacks that share
 * onNewOrderPay.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.NewOrderPayResult;

class AddOrderByItemCallback extends ShopResponse<NewOrderPayResult> {

    AddOrderByItemCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(NewOrderPayResult result) {
        api.callback.onAddOrderByItem(result);
    }
}
