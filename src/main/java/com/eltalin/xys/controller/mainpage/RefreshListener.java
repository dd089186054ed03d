/*
 * Handles pull-to-refresh by posting MSG_REFRESH to the fragment's handler, then hides the spinner
 * after 1000 ms, whether or not loading has finished.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyCenterFragment fragment;

    RefreshListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.handler.sendEmptyMessage(MyCenterFragment.MSG_REFRESH);
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
    }
}
