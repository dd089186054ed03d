/*
 * Delayed task posted by OrderRefreshListener that stops the order list's refresh spinner one
 * second after a pull.
 */
package com.eltalin.xys.controller.mainpage;

class RefreshDoneTask implements Runnable {
  final OrderRefreshListener listener;
  
  RefreshDoneTask(OrderRefreshListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
