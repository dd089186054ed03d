package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.circle.PostCardsListActivity;
import com.eltalin.xys.model.entry.CircleForumResult;

class ForumItemClickListener implements AdapterView.OnItemClickListener {
  final ForumFragment fragment;
  
  ForumItemClickListener(ForumFragment paramForumFragment) {
    this.fragment = paramForumFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    paramInt = ((CircleForumResult.ThreadInfo)this.fragment.threads.get(paramInt)).getFid();
    PostCardsListActivity.start(this.fragment.getActivity(), paramInt);
  }
}
