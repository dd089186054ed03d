package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.manager.user.LoginChecker;

/**
 * Dialog action that deletes one order when the user confirms; cancel does nothing.
 */
class DeleteOrderConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderItemActionListener listener;
  
  /**
   * The order chosen when the dialog opened, kept until confirm.
   */
  private final int orderId;
  
  DeleteOrderConfirm(OrderItemActionListener listener, int orderId) {
    this.listener = listener;
    this.orderId = orderId;
  }
  
  @Override
  public void cancel(String... args) {}
  
  @Override
  public void confirm(String... args) {
    // checkLogin decides whether a delete request is sent at all. The result then arrives in the
    // fragment's onDeleteOrderResult.
    if (LoginChecker.getInstance().checkLogin(this.listener.fragment.getActivity()))
      this.listener.fragment.orderModel.deleteOrder(this.orderId); 
  }
}
