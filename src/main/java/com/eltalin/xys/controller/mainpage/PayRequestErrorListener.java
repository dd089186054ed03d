/*
 * Volley error callback for a pay request. It only hides the loading dialog and leaves the order
 * list as it was.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.LoadingDialog;

class PayRequestErrorListener implements com.android.volley.Response.ErrorListener {
  final PayMethodConfirm payConfirm;
  
  PayRequestErrorListener(PayMethodConfirm payConfirm) {
    this.payConfirm = payConfirm;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError error) {
    LoadingDialog.hide();
  }
}
