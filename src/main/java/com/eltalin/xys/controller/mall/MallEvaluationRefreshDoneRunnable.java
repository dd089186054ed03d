package com.eltalin.xys.controller.mall;

class MallEvaluationRefreshDoneRunnable implements Runnable {
    final MallEvaluationRefreshListener outer;
    MallEvaluationRefreshDoneRunnable(MallEvaluationRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Ends the pull-to-refresh spinner that the refresh listener started.
        outer.activity.refreshLayout.setRefreshing(false);
    }
}
