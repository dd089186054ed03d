/*
 * Sets the three texts of the confirm-receipt dialog. The message asks the user to confirm that
 * the goods have arrived, cancel reads "not received" and confirm reads "received".
 */
package com.eltalin.xys.controller.mainpage;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class ReceiveGoodsTextCustomizer implements BaseDialogFragment.TextCallback {
  final OrderItemActionListener listener;
  
  ReceiveGoodsTextCustomizer(OrderItemActionListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void customDialogText(HashMap<String, TextView> textViews) {
    textViews.get(BaseDialogFragment.KEY_CONTENT).setText("请确认您是否已经收到货物");
    textViews.get(BaseDialogFragment.KEY_CANCEL).setText("未收到");
    textViews.get(BaseDialogFragment.KEY_CONFIRM).setText("已收到");
  }
}
