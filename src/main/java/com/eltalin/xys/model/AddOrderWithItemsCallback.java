/*
 * Forwards an OrderPayResult, not a NewOrderPayResult, to the listener's onAddOrderWithItems.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.OrderPayResult;

class AddOrderWithItemsCallback extends ShopResponse<OrderPayResult> {

    AddOrderWithItemsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(OrderPayResult result) {
        api.callback.onAddOrderWithItems(result);
    }
}
