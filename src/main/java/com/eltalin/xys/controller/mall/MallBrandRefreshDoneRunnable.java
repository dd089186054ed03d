package com.eltalin.xys.controller.mall;

class MallBrandRefreshDoneRunnable implements Runnable {
    final  MallBrandRefreshListener outer;
    MallBrandRefreshDoneRunnable(MallBrandRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Ends the pull-to-refresh spinner that the refresh listener started.
        outer.activity.refreshLayout.setRefreshing(false);
    }
}
