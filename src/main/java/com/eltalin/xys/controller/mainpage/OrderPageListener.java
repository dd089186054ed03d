package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.manager.PagingHelper;

class OrderPageListener implements PagingHelper.PageChangeCallback {
  final OrderListFragment fragment;
  
  OrderPageListener(OrderListFragment paramOrderListFragment) {
    this.fragment = paramOrderListFragment;
  }
  
  @Override
  public void onPageChange(int paramInt) {
    this.fragment.pageIndex = paramInt;
    this.fragment.loadOrders();
  }
}
