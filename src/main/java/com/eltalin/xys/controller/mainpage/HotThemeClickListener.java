/*
 * Opens the goods category list for the tapped entry of the fragment's hotThemes list.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.model.entry.MainMallHotThemeResult;

class HotThemeClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  HotThemeClickListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter position maps straight onto hotThemes, and the theme's id and name both go to
    // the category screen.
    MainMallHotThemeResult.MainMallHotTheme mainMallHotTheme = this.fragment.hotThemes.get(position);
    GoodsCategoryListActivity.start(this.fragment.getActivity(), mainMallHotTheme.getId(), mainMallHotTheme.getName());
  }
}
