/*
 * Ends the pull-to-refresh spinner on the brand list screen, reaching the activity through the
 * listener that scheduled this runnable.
 */
package com.eltalin.xys.controller.mall;

class MallBrandRefreshDoneRunnable implements Runnable {
    final  MallBrandRefreshListener listener;
    MallBrandRefreshDoneRunnable(MallBrandRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
