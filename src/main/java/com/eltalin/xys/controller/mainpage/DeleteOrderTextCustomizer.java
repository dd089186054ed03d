package com.eltalin.xys.controller.mainpage;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class DeleteOrderTextCustomizer implements BaseDialogFragment.TextCallback {
  final OrderItemActionListener listener;
  
  DeleteOrderTextCustomizer(OrderItemActionListener paramOrderItemActionListener) {
    this.listener = paramOrderItemActionListener;
  }
  
  @Override
  public void customDialogText(HashMap<String, TextView> paramHashMap) {
    paramHashMap.get("content").setText("是否确定删除订单");
  }
}
