/*
 * On pull-to-refresh of the evaluations, sends message 2 to the activity's handler and hides the
 * spinner after one second.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MallEvaluationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
final MallGoodEvaluationActivity activity;
MallEvaluationRefreshListener(MallGoodEvaluationActivity activity) {
    this.activity = activity;
}
	@Override
	public void onRefresh() {
		activity.handler.sendEmptyMessage(2);
		new Handler().postDelayed(new MallEvaluationRefreshDoneRunnable(this),
				1000L);
	}
}
