/*
 * Confirms receipt of one order after the user accepts the dialog and passes the login check.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.manager.user.LoginChecker;

class ReceiveGoodsConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderItemActionListener listener;
  
  private final int orderId;
  
  ReceiveGoodsConfirm(OrderItemActionListener listener, int orderId) {
    this.listener = listener;
    this.orderId = orderId;
  }
  
  @Override
  public void cancel(String... args) {}
  
  @Override
  public void confirm(String... args) {
    if (LoginChecker.getInstance().checkLogin(this.listener.fragment.getActivity())) {
      // Set before the request, because onConfirmReceiptResult reads it to open the receipt screen
      // for this order.
      this.listener.fragment.selectedOrderId = this.orderId;
      this.listener.fragment.orderModel.confirmOrderReceipt(this.orderId);
    } 
  }
}
