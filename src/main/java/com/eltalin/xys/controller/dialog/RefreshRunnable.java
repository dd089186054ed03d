/*
 * Stops the spinner of GoodEvaluationDialog's refreshLayout, reached through the RefreshListener
 * that posted this runnable.
 */
package com.eltalin.xys.controller.dialog;

class RefreshRunnable implements Runnable{
    final RefreshListener refreshListener;
    RefreshRunnable(RefreshListener refreshListener){
        this.refreshListener = refreshListener;

    }

    @Override
    public void run() {
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
