/*
 * Confirming the dialog cancels the order whose id this listener was built with, through the
 * controller's orderModel. Cancelling the dialog does nothing.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class CancelOrderConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderController controller;
  
  private final int orderId;
  
  CancelOrderConfirm(OrderController controller, int orderId) {
    this.controller = controller;
    this.orderId = orderId;
  }
  
  @Override
  public void cancel(String... args) {}
  
  @Override
  public void confirm(String... args) {
    this.controller.orderModel.cancelOrder(this.orderId);
  }
}
