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
        // The handler ignores this message. The spinner is stopped 1000 ms later by
        // RefreshRunnable, and no comments are reloaded.
        fragment.handler.sendEmptyMessage(GoodEvaluationDialog.MSG_REFRESH_START);
        Handler handler = new Handler();
        handler.postDelayed(new RefreshRunnable(this), 1000);
    }
}
