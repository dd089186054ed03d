package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.GoodsClassifyAdapter;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;

/**
 * Handles banner, goods and more clicks coming from the goods classify adapter.
 */
class MallGoodsEventHandler implements GoodsClassifyAdapter.GoodsClassifyListener {
  final MallMainFragment fragment;
  
  MallGoodsEventHandler(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onBannerClick(Banner paramBanner) {
    this.fragment.onBannerClick(paramBanner);
  }
  
  @Override
  public void onGoodsClick(int paramInt) {
    // The int from the adapter is passed straight to MallDetailsActivity.
    MallDetailsActivity.start(this.fragment.getActivity(), paramInt);
  }
  
  @Override
  public void onMoreClick(int paramInt) {
    // The position must be valid in genderGoods; that group's catId opens its category list.
    MainMallGenderGoodsResult.MainMallGenderGoods mainMallGenderGoods = (MainMallGenderGoodsResult.MainMallGenderGoods)this.fragment.genderGoods.get(paramInt);
    GoodsCategoryListActivity.start(this.fragment.getActivity(), mainMallGenderGoods.getCatId());
  }
}
