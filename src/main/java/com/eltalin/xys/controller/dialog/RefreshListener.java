package com.eltalin.xys.controller.dialog;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GoodEvaluationDialog fragment;

    RefreshListener(GoodEvaluationDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The handler reloads the comments from the first page. The spinner is stopped 1000 ms
        // later by RefreshRunnable.
        fragment.handler.sendEmptyMessage(GoodEvaluationDialog.MSG_REFRESH_START);
        new Handler().postDelayed(new RefreshRunnable(this), 1000);
    }
}
