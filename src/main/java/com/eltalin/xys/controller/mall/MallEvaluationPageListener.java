/*
 * Stores the new page on the goods evaluation screen, logs it at error level through LitePal's
 * LogUtil, then calls loadData() to fetch that page.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.helper.PagingHelper;

import org.litepal.util.LogUtil;

class MallEvaluationPageListener implements PagingHelper.PageChangeCallback {
    final MallGoodEvaluationActivity activity;
    MallEvaluationPageListener(MallGoodEvaluationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageChanged(int page) {
        activity.page = page;
        LogUtil.e("当前列表第 " + activity.page + "页");
        activity.loadData();
    }
}
