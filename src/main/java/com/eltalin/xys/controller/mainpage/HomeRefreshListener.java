package com.eltalin.xys.controller.mainpage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ForumFragment fragment;
  
  HomeRefreshListener(ForumFragment paramForumFragment) {
    this.fragment = paramForumFragment;
  }
  
  @Override
  public void onRefresh() {
    this.fragment.handler.sendEmptyMessage(4);
    (new Handler()).postDelayed(new HomeRefreshTask(this), 1000L);
  }
}
