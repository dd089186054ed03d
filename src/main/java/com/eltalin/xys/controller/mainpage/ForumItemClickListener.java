/*
 * Opens the post list for the forum that the tapped thread belongs to.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.circle.PostCardsListActivity;

class ForumItemClickListener implements AdapterView.OnItemClickListener {
  final ForumFragment fragment;
  
  ForumItemClickListener(ForumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the fragment's threads list directly, and that thread's fid names the
    // forum passed to PostCardsListActivity.
    int fid = this.fragment.threads.get(position).getFid();
    PostCardsListActivity.start(this.fragment.getActivity(), fid);
  }
}
