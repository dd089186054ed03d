package com.eltalin.xys.controller.mainpage;

class RefreshDoneTask implements Runnable {
  final OrderRefreshListener listener;
  
  RefreshDoneTask(OrderRefreshListener paramOrderRefreshListener) {
    this.listener = paramOrderRefreshListener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
