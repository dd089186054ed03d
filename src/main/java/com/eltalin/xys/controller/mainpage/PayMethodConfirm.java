/*
 * Turns the pay channel picked in ChoosePayWayDialog into a pay request for one order and shows a
 * loading dialog while it runs.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class PayMethodConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderListFragment fragment;
  
  private final int orderId;
  
  PayMethodConfirm(OrderListFragment fragment, int orderId) {
    this.fragment = fragment;
    this.orderId = orderId;
  }
  
  @Override
  public void cancel(String... args) {}
  
  @Override
  public void confirm(String... args) {
    // args[0] holds the key of the chosen channel, so the dialog must pass at least one argument.
    String payType = args[0];
    // Maps the chosen pay channel to the server's pay id.
    int payId = -1;
    // For example, KEY_WECHATPAY gives 35. A key matching none of the three keeps payId at -1, and
    // that value is still sent.
    if (payType.equals(ChoosePayWayDialog.KEY_ALIPAY)) {
      payId = OrderListFragment.PAY_ID_ALIPAY;
    } else if (payType.equals(ChoosePayWayDialog.KEY_UNIONPAY)) {
      payId = OrderListFragment.PAY_ID_UNIONPAY;
    } else if (payType.equals(ChoosePayWayDialog.KEY_WECHATPAY)) {
      payId = OrderListFragment.PAY_ID_WECHAT;
    } 
    LoadingDialog.show(this.fragment.getActivity());
    // A response hides the loading dialog in OrderCallback.onOrderPayResult; a network error hides
    // it in PayRequestErrorListener.
    this.fragment.orderModel.payOrder(this.orderId, payId, new PayRequestErrorListener(this));
  }
}
