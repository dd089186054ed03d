package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class PayMethodConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderListFragment fragment;
  
  private final int orderId;
  
  PayMethodConfirm(OrderListFragment paramOrderListFragment, int paramInt) {
    this.fragment = paramOrderListFragment;
    this.orderId = paramInt;
  }
  
  @Override
  public void cancel(String... paramVarArgs) {}
  
  @Override
  public void confirm(String... paramVarArgs) {
    // The dialog passes the chosen channel as the first argument, so an empty array throws.
    String payType = paramVarArgs[0];
    // Maps the chosen pay channel to the server's pay id.
    int payId = -1;
    if (payType.equals("alipay")) {
      payId = 4;
    } else if (payType.equals("unionpay")) {
      payId = 5;
    } else if (payType.equals("wechatpay")) {
      payId = 35;
    } 
    // This loading dialog is closed by onOrderPayResult or by PayRequestErrorListener.
    LoadingDialog.show(this.fragment.getActivity());
    this.fragment.orderModel.payOrder(this.orderId, payId, new PayRequestErrorListener(this));
  }
}
