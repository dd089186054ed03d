/*
 * Closes the coupon-code screen and hides the soft keyboard, passing the coupon field's window
 * token to name the window the keyboard serves.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CouponCodeCancelListener implements View.OnClickListener {
	     final InputCouponCodeActivity activity;
		CouponCodeCancelListener(InputCouponCodeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.couponCodeEdit.getWindowToken(), 0);
		}

}
