/*
 * Delayed task posted by MallRefreshListener that stops the mall fragment's refresh spinner.
 */
package com.eltalin.xys.controller.mainpage;

class MallRefreshTask implements Runnable {
  final MallRefreshListener listener;
  
  MallRefreshTask(MallRefreshListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
