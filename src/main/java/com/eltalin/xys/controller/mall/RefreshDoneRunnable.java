/*
 * Stops the SearchFilterActivity refresh spinner; SearchFilterRefreshListener posts this runnable
 * one second after a pull.
 */
package com.eltalin.xys.controller.mall;

class RefreshDoneRunnable implements Runnable {
    final SearchFilterRefreshListener listener;

    RefreshDoneRunnable(SearchFilterRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
