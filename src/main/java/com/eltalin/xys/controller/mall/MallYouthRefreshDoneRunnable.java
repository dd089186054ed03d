/*
 * Ends the pull-to-refresh spinner on MallYouthActivity, reaching the activity through the
 * listener that scheduled this runnable.
 */
package com.eltalin.xys.controller.mall;

class MallYouthRefreshDoneRunnable implements Runnable {
    final MallYouthRefreshListener listener;
    MallYouthRefreshDoneRunnable(MallYouthRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
