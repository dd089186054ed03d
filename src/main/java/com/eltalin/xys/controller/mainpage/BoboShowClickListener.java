/*
 * Opens the mall details screen for the tapped entry of the fragment's boboShows list, using that
 * entry's goods id.
 */
package com.eltalin.xys.controller.mainpage;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.model.entry.BoboShowResult;

class BoboShowClickListener implements AdapterView.OnItemClickListener {
  final MallMainFragment fragment;
  
  BoboShowClickListener(MallMainFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position at or past the list's size does nothing, and so does a null entry at that
    // position.
    if (this.fragment.boboShows.size() > position) {
      BoboShowResult.BoboShow boboShow = this.fragment.boboShows.get(position);
      if (boboShow != null)
        MallDetailsActivity.start(this.fragment.getActivity(), boboShow.getGoodsId()); 
    } 
  }
}
