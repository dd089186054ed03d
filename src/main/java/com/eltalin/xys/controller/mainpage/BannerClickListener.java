/*
 * Routes a tap on a forum banner to a screen chosen by the banner's type string, using the flipper
 * position as an index into the fragment's banners list. Types "fid", "tid" and "topicList" pass
 * the banner's type id to the post list, post details or topic screen, and "http" opens the
 * banner's URL in the web screen.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;

import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.circle.CurrentTopicActivity;
import com.eltalin.xys.controller.circle.PostCardsListActivity;
import com.eltalin.xys.controller.circle.PostDetailsActivity;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.view.AutoViewFlipper;

class BannerClickListener implements AutoViewFlipper.FlipListener {
  final ForumFragment fragment;
  
  BannerClickListener(ForumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onFlip(int position) {}
  
  @Override
  public void onItemClick(View view, int position) {
    // A position at or past the size of banners opens nothing. A type that matches none of the
    // four strings also opens nothing.
    if (this.fragment.banners.size() > position) {
      Banner banner = this.fragment.banners.get(position);
      if ("fid".equals(banner.getType())) {
        PostCardsListActivity.start(this.fragment.getActivity(), banner.getTypeId());
        return;
      } 
      if ("tid".equals(banner.getType())) {
        PostDetailsActivity.start(this.fragment.getActivity(), banner.getTypeId());
        return;
      } 
      if ("http".equals(banner.getType())) {
        BaseWebActivity.startActivity(this.fragment.getActivity(), banner.getTypeUrl());
        return;
      } 
      if ("topicList".equals(banner.getType()))
        CurrentTopicActivity.start(this.fragment.getActivity(), banner.getTypeId()); 
    } 
  }
}
