/*
 * Stops the BoboShowActivity refresh spinner, which is reached through the listener that posts
 * this runnable after a delay.
 */
package com.eltalin.xys.controller.mall;

class BoboShowRefreshDoneRunnable implements Runnable {
    final BoboShowRefreshListener listener;

    BoboShowRefreshDoneRunnable(BoboShowRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
