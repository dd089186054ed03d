/*
 * Hands the StatusResult reply given to onResponse, unchanged, to the api's callback through
 * onConfirmOrderReceipt.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class ConfirmOrderReceiptCallback extends ShopResponse<StatusResult> {

    ConfirmOrderReceiptCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onConfirmOrderReceipt(result);
    }
}
