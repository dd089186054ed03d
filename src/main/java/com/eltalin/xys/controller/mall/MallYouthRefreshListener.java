/*
 * On pull-to-refresh of the youth list, sends message 2 to the activity's handler and hides the
 * spinner one second later.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MallYouthRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
 final MallYouthActivity activity;
MallYouthRefreshListener(MallYouthActivity activity) {
    this.activity = activity;
}
	@Override
	public void onRefresh() {
		activity.handler.sendEmptyMessage(2);
		new Handler().postDelayed(new MallYouthRefreshDoneRunnable(this),
				1000L);
	}
}
