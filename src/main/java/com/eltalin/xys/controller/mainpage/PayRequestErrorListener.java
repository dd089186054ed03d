package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.LoadingDialog;

class PayRequestErrorListener implements com.b.a.r.b_2 {
  final PayMethodConfirm payConfirm;
  
  PayRequestErrorListener(PayMethodConfirm paramPayMethodConfirm) {
    this.payConfirm = paramPayMethodConfirm;
  }
  
  @Override
  public void a(com.b.a.w paramError) {
    LoadingDialog.hide();
  }
}
