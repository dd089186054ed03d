/*
 * Handles a pull on SearchFilterActivity without loading anything, only posting
 * RefreshDoneRunnable to stop the spinner 1000 ms later on the calling thread's looper.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class SearchFilterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchFilterActivity activity;

    SearchFilterRefreshListener(SearchFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshDoneRunnable(this), 1000);
    }
}
