/*
 * Starts checkout from the cart. If at least one item is selected, it opens OrderConfirmActivity
 * with order goods built from the selection; otherwise it shows a toast.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

import com.eltalin.xys.util.ToastUtil;

class CartCheckoutClickListener implements View.OnClickListener {
  final MallCartActivity activity;
  CartCheckoutClickListener(MallCartActivity activity) {
      this.activity = activity;
  }

	@Override
	public void onClick(View view) {
		if (activity.hasSelectedGoods()) {
			OrderConfirmActivity.launch(activity, activity.buildOrderGoods(activity.getSelectedGoods()),
					true);
		} else {
			ToastUtil.show("未选中商品");
		}
	}
}
