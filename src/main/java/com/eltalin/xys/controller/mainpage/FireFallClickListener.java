package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.model.entry.MainMallFireFallResult;

class FireFallClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  FireFallClickListener(MallMainFragment paramMallMainFragment) {
    this.fragment = paramMallMainFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    if (this.fragment.fireFalls.size() > paramInt) {
      MainMallFireFallResult.MainMallFireFall mainMallFireFall = (MainMallFireFallResult.MainMallFireFall)this.fragment.fireFalls.get(paramInt);
      if (mainMallFireFall != null)
        BaseWebActivity.startActivity(this.fragment.getActivity(), mainMallFireFall.getAdLink()); 
    } 
  }
}
