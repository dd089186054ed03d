/*
 * Sets only the message of the delete-order dialog, which asks whether to delete the order; the
 * button texts are not changed here.
 */
package com.eltalin.xys.controller.mainpage;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class DeleteOrderTextCustomizer implements BaseDialogFragment.TextCallback {
  final OrderItemActionListener listener;
  
  DeleteOrderTextCustomizer(OrderItemActionListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void customDialogText(HashMap<String, TextView> textViews) {
    textViews.get(BaseDialogFragment.KEY_CONTENT).setText("是否确定删除订单");
  }
}
