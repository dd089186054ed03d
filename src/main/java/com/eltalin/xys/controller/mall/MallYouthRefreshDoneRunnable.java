package com.eltalin.xys.controller.mall;

class MallYouthRefreshDoneRunnable implements Runnable {
    final MallYouthRefreshListener outer;
    MallYouthRefreshDoneRunnable(MallYouthRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Ends the pull-to-refresh spinner that the refresh listener started.
        outer.activity.refreshLayout.setRefreshing(false);
    }
}
