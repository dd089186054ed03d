/*
 * Opens the search results for a tapped history entry; the clicked view's tag must be the keyword
 * as a String, or the cast fails.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class SearchHistoryItemClickListener implements View.OnClickListener {
        final MallSearchHistoryActivity activity;
        SearchHistoryItemClickListener(MallSearchHistoryActivity activity) {
            this.activity = activity;
        }
    @Override
    public void onClick(View v) {
        SearchResultActivity.start(activity, (String) v.getTag());
    }
}
