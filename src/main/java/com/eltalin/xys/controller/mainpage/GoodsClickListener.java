package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.GoodsListResult;

class GoodsClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  GoodsClickListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (this.fragment.goodsList.size() <= position) return;
    // A position past goodsList or a null entry opens nothing; otherwise its goods id opens the
    // details screen.
    GoodsListResult.Goods goods = this.fragment.goodsList.get(position);
    if (goods != null)
      MallDetailsActivity.start(this.fragment.getActivity(), goods.getGoodsId()); 
  }
}
