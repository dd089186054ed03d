package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class ItemRemoveConfirm implements BaseDialogFragment.DialogActionListener {
  final OrderController controller;
  
  private final int position;
  
  ItemRemoveConfirm(OrderController paramOrderController, int paramInt) {
    this.controller = paramOrderController;
    this.position = paramInt;
  }
  
  @Override
  public void cancel(String... paramVarArgs) {}
  
  @Override
  public void confirm(String... paramVarArgs) {
    this.controller.orderModel.cancelOrder(this.position);
  }
}
