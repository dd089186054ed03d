/*
 * Turns a follow tap on a circle row into a follow request for that circle's fid. The fid is read
 * from the fragment's threads at the tapped position, and the request goes out only when the user
 * is signed in.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.CircleListAdapter;
import com.eltalin.xys.manager.user.LoginChecker;

class ForumFollowClickListener implements CircleListAdapter.OnFollowClickListener {
  final ForumFragment fragment;
  
  ForumFollowClickListener(ForumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFollowClick(int position) {
    if (LoginChecker.getInstance().checkLogin(this.fragment.getActivity())) {
      int fid = this.fragment.threads.get(position).getFid();
      this.fragment.circleRequest.follow(fid);
    } 
  }
}
