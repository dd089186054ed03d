/*
 * Ends the pull-to-refresh spinner on the goods evaluation screen, reaching the activity through
 * the listener that scheduled this runnable.
 */
package com.eltalin.xys.controller.mall;

class MallEvaluationRefreshDoneRunnable implements Runnable {
    final MallEvaluationRefreshListener listener;
    MallEvaluationRefreshDoneRunnable(MallEvaluationRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
