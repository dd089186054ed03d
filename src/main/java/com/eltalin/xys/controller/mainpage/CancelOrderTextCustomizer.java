/*
 * Sets the three texts of the cancel-order confirmation dialog. Cancel reads "keep the order",
 * confirm reads "confirm cancellation", and the message asks whether to cancel, noting that a paid
 * order is refunded in full within two working days.
 */
package com.eltalin.xys.controller.mainpage;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class CancelOrderTextCustomizer implements BaseDialogFragment.TextCallback {
  final OrderController controller;
  
  CancelOrderTextCustomizer(OrderController controller) {
    this.controller = controller;
  }
  
  @Override
  public void customDialogText(HashMap<String, TextView> textViews) {
    textViews.get(BaseDialogFragment.KEY_CANCEL).setText("暂不取消");
    textViews.get(BaseDialogFragment.KEY_CONFIRM).setText("确认取消");
    textViews.get(BaseDialogFragment.KEY_CONTENT).setText("确定要取消该订单吗\n(若已付款，2个工作日内全款退回原账户)");
  }
}
