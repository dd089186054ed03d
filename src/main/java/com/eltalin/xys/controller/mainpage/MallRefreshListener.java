/*
 * Handles a pull-to-refresh on the mall page.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MallMainFragment fragment;
  
  MallRefreshListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh() {
    // Asks the fragment's handler to reload everything. MallRefreshTask then hides the spinner
    // after a fixed 1000 ms, whether or not loading has finished.
    this.fragment.handler.sendEmptyMessage(MallMainFragment.MSG_RELOAD_ALL);
    (new Handler()).postDelayed(new MallRefreshTask(this), 1000L);
  }
}
