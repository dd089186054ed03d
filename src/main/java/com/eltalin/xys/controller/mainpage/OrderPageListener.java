package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.helper.PagingHelper;

class OrderPageListener implements PagingHelper.PageChangeCallback {
  final OrderListFragment fragment;
  
  OrderPageListener(OrderListFragment paramOrderListFragment) {
    this.fragment = paramOrderListFragment;
  }
  
  @Override
  public void onPageChanged(int paramInt) {
    this.fragment.pageIndex = paramInt;
    this.fragment.loadOrders();
  }
}
