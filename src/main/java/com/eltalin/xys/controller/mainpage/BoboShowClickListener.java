package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.BoboShowResult;

class BoboShowClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  BoboShowClickListener(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    if (this.fragment.boboShows.size() > paramInt) {
      BoboShowResult.BoboShow boboShow = (BoboShowResult.BoboShow)this.fragment.boboShows.get(paramInt);
      if (boboShow != null)
        MallDetailsActivity.start(this.fragment.getActivity(), boboShow.getGoodsId()); 
    } 
  }
}
