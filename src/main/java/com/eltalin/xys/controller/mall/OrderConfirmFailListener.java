/*
 * A second Volley error listener for OrderConfirmActivity; on failure it hides the global loading
 * dialog and does nothing more, just as OrderConfirmErrorListener does.
 */
package com.eltalin.xys.controller.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class OrderConfirmFailListener implements Response.ErrorListener {
        final OrderConfirmActivity activity;
        OrderConfirmFailListener(OrderConfirmActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            LoadingDialog.hide();
        }
    }
