package com.eltalin.xys.controller.mainpage;

class HomeRefreshTask implements Runnable {
  final HomeRefreshListener listener;
  
  HomeRefreshTask(HomeRefreshListener paramHomeRefreshListener) {
    this.listener = paramHomeRefreshListener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
