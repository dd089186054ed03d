package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.BannerAdapter;
import com.eltalin.xys.model.entry.Banner;

class MallBannerHandler implements BannerAdapter.OnBannerClickListener {
  final MallMainFragment fragment;
  
  MallBannerHandler(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onBannerClick(Banner paramBanner) {
    this.fragment.onBannerClick(paramBanner);
  }
}
