package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.GoodsListResult;

class GoodsClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  GoodsClickListener(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    if (this.fragment.goodsList.size() <= paramInt) return;
    // A position past goodsList or a null entry opens nothing; otherwise its goods id opens the
    // details screen.
    GoodsListResult.Goods goods = (GoodsListResult.Goods)this.fragment.goodsList.get(paramInt);
    if (goods != null)
      MallDetailsActivity.start(this.fragment.getActivity(), goods.getGoodsId()); 
  }
}
