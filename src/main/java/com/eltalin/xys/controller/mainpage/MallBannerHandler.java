/*
 * Passes a mall banner click from the banner adapter on to the fragment's own onBannerClick, which
 * decides where the banner leads.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.BannerAdapter;
import com.eltalin.xys.model.entry.Banner;

class MallBannerHandler implements BannerAdapter.OnBannerClickListener {
  final MallMainFragment fragment;
  
  MallBannerHandler(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onBannerClick(Banner banner) {
    this.fragment.onBannerClick(banner);
  }
}
