/*
 * Ends the loading state of an order pay request when Volley reports an error, so the dialog shown
 * before the request does not stay on screen.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.LoadingDialog;

/**
 * Holds its owner but only ever dismisses the shared loading dialog; the argument is not read.
 */
class OrderPayErrorListener implements com.android.volley.Response.ErrorListener {
    final OrderPayConfirmListener owner;

    OrderPayErrorListener(OrderPayConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        LoadingDialog.hide();
    }
}
