/*
 * Handles the actions on each order row, keyed by order id. Detail and logistics taps open their
 * screens at once, while comment, pay and refund first pass a login check. Confirm-receipt and
 * delete open a shared confirmation dialog, set its text through a customizer and give the order
 * id to a confirm action. That action sends the request through the fragment's orderModel.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.OrderListAdapter;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.mall.EvaluateOrderActivity;
import com.eltalin.xys.controller.mall.GoodShipDetailsActivity;
import com.eltalin.xys.controller.mall.OrderDetailActivity;
import com.eltalin.xys.controller.mall.ReFundProgressActivity;
import com.eltalin.xys.manager.user.LoginChecker;

class OrderItemActionListener implements OrderListAdapter.OnOrderActionListener {
  /**
   * Owning fragment; the dialog actions reach its activity, orderModel and selectedOrderId through
   * this field.
   */
  final OrderListFragment fragment;
  
  OrderItemActionListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onCommentClick(int orderId) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      EvaluateOrderActivity.start(this.fragment.getActivity(), orderId); 
  }
  
  @Override
  public void onConfirmReceiptClick(int orderId) {
    // No request is sent here; ReceiveGoodsConfirm sends it only when the user confirms in the
    // dialog.
    GlobalConfirmDialog globalConfirmDialog = (GlobalConfirmDialog)GlobalConfirmDialog.show(this.fragment.getActivity(), GlobalConfirmDialog.class);
    globalConfirmDialog.setTextCallback(new ReceiveGoodsTextCustomizer(this));
    globalConfirmDialog.setActionListener(new ReceiveGoodsConfirm(this, orderId));
  }
  
  @Override
  public void onDeleteClick(int orderId) {
    // Same dialog flow as receipt: the delete request waits for DeleteOrderConfirm.
    GlobalConfirmDialog globalConfirmDialog = (GlobalConfirmDialog)GlobalConfirmDialog.show(this.fragment.getActivity(), GlobalConfirmDialog.class);
    globalConfirmDialog.setTextCallback(new DeleteOrderTextCustomizer(this));
    globalConfirmDialog.setActionListener(new DeleteOrderConfirm(this, orderId));
  }
  
  @Override
  public void onDetailClick(int orderId) {
    OrderDetailActivity.start(this.fragment.getActivity(), orderId);
  }
  
  @Override
  public void onLogisticsClick(int orderId) {
    GoodShipDetailsActivity.start(this.fragment.getActivity(), orderId);
  }
  
  @Override
  public void onPayClick(int orderId) {
    // After a successful login check, the fragment shows the pay-channel dialog, and payment goes
    // on in PayMethodConfirm.
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      this.fragment.showPayChoice(orderId); 
  }
  
  @Override
  public void onRefundClick(int orderId) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      ReFundProgressActivity.start(this.fragment.getActivity(), orderId); 
  }
}
