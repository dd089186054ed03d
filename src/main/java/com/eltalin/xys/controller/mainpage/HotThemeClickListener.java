package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.model.entry.MainMallHotThemeResult;

class HotThemeClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  HotThemeClickListener(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    MainMallHotThemeResult.MainMallHotTheme mainMallHotTheme = (MainMallHotThemeResult.MainMallHotTheme)this.fragment.hotThemes.get(paramInt);
    GoodsCategoryListActivity.start(this.fragment.getActivity(), mainMallHotTheme.getId(), mainMallHotTheme.getName());
  }
}
