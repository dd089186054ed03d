package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.OrderListAdapter;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.mall.EvaluateOrderActivity;
import com.eltalin.xys.controller.mall.GoodShipDetailsActivity;
import com.eltalin.xys.controller.mall.OrderDetailActivity;
import com.eltalin.xys.controller.mall.ReFundProgressActivity;
import com.eltalin.xys.manager.user.LoginChecker;

/**
 * Routes row buttons from the order adapter. The int from the adapter is passed unchanged to each
 * target.
 */
class OrderItemActionListener implements OrderListAdapter.OnOrderActionListener {
  final OrderListFragment fragment;
  
  OrderItemActionListener(OrderListFragment paramOrderListFragment) {
    this.fragment = paramOrderListFragment;
  }
  
  @Override
  public void onCommentClick(int paramInt) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      EvaluateOrderActivity.start(this.fragment.getActivity(), paramInt); 
  }
  
  @Override
  public void onConfirmReceiptClick(int paramInt) {
    GlobalConfirmDialog globalConfirmDialog = (GlobalConfirmDialog)GlobalConfirmDialog.show(this.fragment.getActivity(), GlobalConfirmDialog.class);
    globalConfirmDialog.setTextCallback(new ReceiveGoodsTextCustomizer(this));
    globalConfirmDialog.setActionListener(new ReceiveGoodsConfirm(this, paramInt));
  }
  
  @Override
  public void onDeleteClick(int paramInt) {
    GlobalConfirmDialog globalConfirmDialog = (GlobalConfirmDialog)GlobalConfirmDialog.show(this.fragment.getActivity(), GlobalConfirmDialog.class);
    globalConfirmDialog.setTextCallback(new DeleteOrderTextCustomizer(this));
    globalConfirmDialog.setActionListener(new DeleteOrderConfirm(this, paramInt));
  }
  
  @Override
  public void onDetailClick(int paramInt) {
    OrderDetailActivity.start(this.fragment.getActivity(), paramInt);
  }
  
  @Override
  public void onLogisticsClick(int paramInt) {
    GoodShipDetailsActivity.start(this.fragment.getActivity(), paramInt);
  }
  
  @Override
  public void onPayClick(int paramInt) {
    // Goes through the static accessor because showPayChoice is private.
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      OrderListFragment.access$2200(this.fragment, paramInt); 
  }
  
  @Override
  public void onRefundClick(int paramInt) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity()))
      ReFundProgressActivity.start(this.fragment.getActivity(), paramInt); 
  }
}
