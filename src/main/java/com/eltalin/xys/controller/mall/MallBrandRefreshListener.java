/*
 * On pull-to-refresh of the brand list, sends message 2 to the activity's handler and stops the
 * spinner one second later, whatever the reload's state.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class MallBrandRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MallBrandChoicenessActivity activity;
    MallBrandRefreshListener(MallBrandChoicenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.sendEmptyMessage(2);
        new Handler().postDelayed(new MallBrandRefreshDoneRunnable(this),
                1000L);
    }
}
