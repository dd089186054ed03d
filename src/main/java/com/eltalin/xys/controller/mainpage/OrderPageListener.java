/*
 * Pager callback for the order list. It stores the requested page as the fragment's pageIndex
 * before loading, so loadOrders sends that page number.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.helper.PagingHelper;

class OrderPageListener implements PagingHelper.PageChangeCallback {
  final OrderListFragment fragment;
  
  OrderPageListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onPageChanged(int page) {
    this.fragment.pageIndex = page;
    this.fragment.loadOrders();
  }
}
