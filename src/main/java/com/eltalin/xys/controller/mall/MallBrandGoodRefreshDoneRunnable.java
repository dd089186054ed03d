package com.eltalin.xys.controller.mall;

class MallBrandGoodRefreshDoneRunnable implements Runnable {
 final MallBrandGoodRefreshListener outer;
MallBrandGoodRefreshDoneRunnable(MallBrandGoodRefreshListener outer) {
    this.outer = outer;
}
	@Override
	public void run() {
		// Ends the pull-to-refresh spinner that the refresh listener started.
		outer.activity.refreshLayout.setRefreshing(false);
	}
}
