/*
 * Ends the pull-to-refresh spinner on MallBrandGoodActivity, reaching the activity through the
 * refresh listener that scheduled this runnable.
 */
package com.eltalin.xys.controller.mall;

class MallBrandGoodRefreshDoneRunnable implements Runnable {
 final MallBrandGoodRefreshListener listener;
MallBrandGoodRefreshDoneRunnable(MallBrandGoodRefreshListener listener) {
    this.listener = listener;
}
	@Override
	public void run() {
		listener.activity.refreshLayout.setRefreshing(false);
	}
}
