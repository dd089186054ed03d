/*
 * Recolours OrderConfirmActivity's confirm button as the coupon code is typed: pink at four or
 * more characters, gray below four.
 */
package com.eltalin.xys.controller.mall;

import android.text.Editable;
import android.text.TextWatcher;

import com.xys.xys.R;

class CouponCodeTextWatcher implements TextWatcher {
final OrderConfirmActivity activity;
CouponCodeTextWatcher(OrderConfirmActivity activity) {
    this.activity = activity;
}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole field text after the edit, so "abc" gives gray and "abcd" gives pink;
		// only the background changes, and the button's enabled state is left alone.
		if (s.length() >= 4) {
			activity.confirmButton.setBackgroundResource(R.drawable.border_pink_click);
		} else {
			activity.confirmButton.setBackgroundResource(R.drawable.button_gray);
		}
	}
}
