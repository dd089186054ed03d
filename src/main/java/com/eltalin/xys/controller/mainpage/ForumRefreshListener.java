/*
 * On pull to refresh, asks the fragment's handler to reload, then hides the spinner one second
 * later whether or not the reload has finished.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ForumRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ForumFragment fragment;
  
  ForumRefreshListener(ForumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh() {
    this.fragment.handler.sendEmptyMessage(ForumFragment.MSG_REFRESH);
    (new Handler()).postDelayed(new ForumRefreshTask(this), 1000L);
  }
}
