/*
 * On a pull to refresh, sends message 4 to the BoboShowActivity handler, then stops the spinner
 * 1000 ms later through BoboShowRefreshDoneRunnable.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class BoboShowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BoboShowActivity activity;

    BoboShowRefreshListener(BoboShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.sendEmptyMessage(4);
        new Handler().postDelayed(new BoboShowRefreshDoneRunnable(this), 1000);
    }
}
