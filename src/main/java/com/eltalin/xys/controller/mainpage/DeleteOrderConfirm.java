package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.manager.user.LoginChecker;

class DeleteOrderConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderItemActionListener listener;
  
  private final int orderId;
  
  DeleteOrderConfirm(OrderItemActionListener paramOrderItemActionListener, int paramInt) {
    this.listener = paramOrderItemActionListener;
    this.orderId = paramInt;
  }
  
  @Override
  public void cancel(String... paramVarArgs) {}
  
  @Override
  public void confirm(String... paramVarArgs) {
    if (LoginChecker.getInstance().checkLogin(this.listener.fragment.getActivity()))
      this.listener.fragment.orderModel.deleteOrder(this.orderId); 
  }
}
