package com.eltalin.xys.controller.mainpage;

class StopRefreshRunnable implements Runnable {

    final RefreshListener outer;

    StopRefreshRunnable(RefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.refreshLayout.setRefreshing(false);
    }
}
