/*
 * Runs one second after a pull and turns off the fragment's refresh spinner, which it reaches
 * through the listener that posted it.
 */
package com.eltalin.xys.controller.mainpage;

class ForumRefreshTask implements Runnable {
  final ForumRefreshListener listener;
  
  ForumRefreshTask(ForumRefreshListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void run() {
    this.listener.fragment.refreshLayout.setRefreshing(false);
  }
}
