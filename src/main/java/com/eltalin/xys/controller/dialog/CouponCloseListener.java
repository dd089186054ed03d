/*
 * Closes the coupon dialog. It is attached to the dialog's root view, so a tap there dismisses the
 * dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;

class CouponCloseListener implements View.OnClickListener {

	final CouponDialog dialog;

	CouponCloseListener(CouponDialog dia) {
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
