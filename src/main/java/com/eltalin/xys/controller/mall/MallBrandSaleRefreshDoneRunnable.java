package com.eltalin.xys.controller.mall;

class MallBrandSaleRefreshDoneRunnable implements Runnable {
final MallBrandSaleRefreshListener outer;
MallBrandSaleRefreshDoneRunnable(MallBrandSaleRefreshListener outer) {
    this.outer = outer;
}
	@Override
	public void run() {
		// Ends the pull-to-refresh spinner that the refresh listener started.
		outer.activity.refreshLayout.setRefreshing(false);
	}

}
