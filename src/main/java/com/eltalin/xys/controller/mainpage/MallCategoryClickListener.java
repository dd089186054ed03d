/*
 * Opens a screen for the tapped mall category, chosen by a fixed order of checks.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallBrandChoicenessActivity;
import com.eltalin.xys.model.entry.MainMallCategoryResult;

class MallCategoryClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  MallCategoryClickListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A non-empty link wins and opens in the web screen. Otherwise a category named "所有品牌" (all
    // brands) opens the brand choice screen, and any other category opens the category list by its
    // cat id. For example, link "" with that name skips the first check and opens the brand
    // screen.
    MainMallCategoryResult.MainMallCategory mainMallCategory = this.fragment.categories.get(position);
    if (mainMallCategory.getLink() != null && !mainMallCategory.getLink().isEmpty()) {
      BaseWebActivity.startActivity(this.fragment.getActivity(), mainMallCategory.getLink());
      return;
    } 
    if ("所有品牌".equals(mainMallCategory.getCatName())) {
      MallBrandChoicenessActivity.start(this.fragment.getActivity());
      return;
    } 
    GoodsCategoryListActivity.start(this.fragment.getActivity(), mainMallCategory.getCatId());
  }
}
