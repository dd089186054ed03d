/*
 * Back-button handler for the VIP mall screen; a click only finishes MallVipActivity.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class MallVipBackListener implements View.OnClickListener {
final MallVipActivity activity;
MallVipBackListener(MallVipActivity activity) {
    this.activity = activity;
}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
