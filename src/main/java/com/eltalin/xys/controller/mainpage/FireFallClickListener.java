/*
 * Opens the ad link of the tapped entry in the fragment's fireFalls list in the shared web screen.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.model.entry.MainMallFireFallResult;

class FireFallClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  FireFallClickListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position at or past the size of fireFalls opens nothing, and so does a null entry.
    // Otherwise getAdLink supplies the URL that the web screen loads.
    if (this.fragment.fireFalls.size() > position) {
      MainMallFireFallResult.MainMallFireFall mainMallFireFall = this.fragment.fireFalls.get(position);
      if (mainMallFireFall != null)
        BaseWebActivity.startActivity(this.fragment.getActivity(), mainMallFireFall.getAdLink()); 
    } 
  }
}
