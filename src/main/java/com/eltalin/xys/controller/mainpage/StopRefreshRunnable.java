/*
 * Turns off the fragment's refresh spinner; RefreshListener schedules it one second after a pull.
 */
package com.eltalin.xys.controller.mainpage;

class StopRefreshRunnable implements Runnable {

    final RefreshListener listener;

    StopRefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshLayout.setRefreshing(false);
    }
}
