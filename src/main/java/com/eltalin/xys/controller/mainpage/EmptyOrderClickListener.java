/*
 * Handles the button on the empty-order view by starting MainActivity from the fragment's
 * activity.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.MainActivity;

class EmptyOrderClickListener implements View.OnClickListener {
  final OrderListFragment fragment;
  
  EmptyOrderClickListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v) {
    // A plain intent with no extras.
    Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
    this.fragment.startActivity(intent);
  }
}
