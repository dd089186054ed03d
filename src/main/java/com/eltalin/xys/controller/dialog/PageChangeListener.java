/*
 * Connects PagingHelper to GoodEvaluationDialog: each page change stores the page as currentPage,
 * logs it and requests that page's comments.
 */
package com.eltalin.xys.controller.dialog;

import org.litepal.util.LogUtil;

import com.eltalin.xys.helper.PagingHelper;

class PageChangeListener implements PagingHelper.PageChangeCallback{
    final GoodEvaluationDialog fragment;

    PageChangeListener(GoodEvaluationDialog fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageChanged(int page) {
        // Must be stored before loadComments, which reads currentPage.
        fragment.currentPage = page;
        LogUtil.e("当前列表第 " + fragment.currentPage + "页");
        fragment.loadComments();
    }
}
