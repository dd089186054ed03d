/*
 * Ends the pull-to-refresh spinner on the brand sale screen, reaching the activity through the
 * listener that scheduled this runnable.
 */
package com.eltalin.xys.controller.mall;

class MallBrandSaleRefreshDoneRunnable implements Runnable {
final MallBrandSaleRefreshListener listener;
MallBrandSaleRefreshDoneRunnable(MallBrandSaleRefreshListener listener) {
    this.listener = listener;
}
	@Override
	public void run() {
		listener.activity.refreshLayout.setRefreshing(false);
	}

}
