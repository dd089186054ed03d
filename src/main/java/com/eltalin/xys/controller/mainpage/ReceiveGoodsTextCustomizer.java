package com.eltalin.xys.controller.mainpage;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class ReceiveGoodsTextCustomizer implements BaseDialogFragment.TextCallback {
  final OrderItemActionListener listener;
  
  ReceiveGoodsTextCustomizer(OrderItemActionListener paramOrderItemActionListener) {
    this.listener = paramOrderItemActionListener;
  }
  
  @Override
  public void customDialogText(HashMap<String, TextView> paramHashMap) {
    paramHashMap.get("content").setText("请确认您是否已经收到货物");
    paramHashMap.get("cancel").setText("未收到");
    paramHashMap.get("confirm").setText("已收到");
  }
}
