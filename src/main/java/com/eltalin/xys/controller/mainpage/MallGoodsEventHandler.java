/*
 * Maps the goods-classify adapter's callbacks onto the mall fragment. Banner taps go to the
 * fragment's onBannerClick, and a goods tap opens the details screen by goods id. A "more" tap
 * opens the category list for the gender goods group at that position.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.adapter.GoodsClassifyAdapter;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;

class MallGoodsEventHandler implements GoodsClassifyAdapter.GoodsClassifyListener {
  final MallMainFragment fragment;
  
  MallGoodsEventHandler(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onBannerClick(Banner banner) {
    this.fragment.onBannerClick(banner);
  }
  
  @Override
  public void onGoodsClick(int goodsId) {
    MallDetailsActivity.start(this.fragment.getActivity(), goodsId);
  }
  
  @Override
  public void onMoreClick(int position) {
    // The position indexes the fragment's genderGoods list, and that entry's cat id picks the
    // category.
    MainMallGenderGoodsResult.MainMallGenderGoods mainMallGenderGoods = this.fragment.genderGoods.get(position);
    GoodsCategoryListActivity.start(this.fragment.getActivity(), mainMallGenderGoods.getCatId());
  }
}
