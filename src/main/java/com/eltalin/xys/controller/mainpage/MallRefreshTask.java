package com.eltalin.xys.controller.mainpage;

class MallRefreshTask implements Runnable {
  final MallRefreshListener listener;
  
  MallRefreshTask(MallRefreshListener paramMallRefreshListener) {
    this.listener = paramMallRefreshListener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
