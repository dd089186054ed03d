/*
 * Sends the typed coupon code to exchangeCoupon, or shows a toast when the field is empty.
 */
package com.eltalin.xys.controller.mall;

import android.text.TextUtils;
import android.view.View;

import com.eltalin.xys.util.ToastUtil;

class CouponCodeSubmitListener implements View.OnClickListener {
	     final InputCouponCodeActivity activity;
		CouponCodeSubmitListener(InputCouponCodeActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			String couponCode = activity.couponCodeEdit.getText().toString();
			// The text is not trimmed, so input made only of spaces counts as non-empty and is
			// submitted.
			if (!TextUtils.isEmpty(couponCode)) {
			    activity.exchangeCoupon(couponCode);
			} else {
			    ToastUtil.show("未输入兑换码");
			}
		}
}
