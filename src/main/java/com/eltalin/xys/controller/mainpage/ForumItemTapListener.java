package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.CircleListAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.entry.CircleForumResult;

class ForumItemTapListener implements CircleListAdapter.OnFollowClickListener {
  final ForumFragment fragment;
  
  ForumItemTapListener(ForumFragment paramForumFragment) {
    this.fragment = paramForumFragment;
  }
  
  @Override
  public void onFollowClick(int paramInt) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity())) {
      paramInt = ((CircleForumResult.ThreadInfo)this.fragment.threads.get(paramInt)).getFid();
      this.fragment.followHelper.follow(paramInt);
    } 
  }
}
