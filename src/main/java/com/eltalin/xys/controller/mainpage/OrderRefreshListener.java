/*
 * On pull-to-refresh, posts MSG_RELOAD so the order list reloads from page 1. RefreshDoneTask then
 * hides the spinner after one second, whether or not the load has finished.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final OrderListFragment fragment;
  
  OrderRefreshListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh() {
    this.fragment.handler.sendEmptyMessage(OrderListFragment.MSG_RELOAD);
    (new Handler()).postDelayed(new RefreshDoneTask(this), 1000L);
  }
}
