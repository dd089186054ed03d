/*
 * Volley error callback for a pay request that hides the shared loading dialog, so a failed
 * request leaves no dialog on screen.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.LoadingDialog;

/**
 * Only closes the loading dialog opened before pay; the argument is not used.
 */
class PayMethodErrorListener implements com.android.volley.Response.ErrorListener {
    final PayMethodConfirmListener listener;

    PayMethodErrorListener(PayMethodConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        LoadingDialog.hide();
    }
}
