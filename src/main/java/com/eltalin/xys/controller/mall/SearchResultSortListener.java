/*
 * Turns a tap on the sort row into SearchResultActivity's sortType, the index into SORTS, ORDERS
 * and WAYS, and reloads the results for the activity's current mode.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.view.StarSelectView;

class SearchResultSortListener implements StarSelectView.OnStarSelectedListener {
    final SearchResultActivity activity;

    SearchResultSortListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarSelected(int value) {
        // The selected value becomes the sort type, then the results for the current mode reload.
        activity.sortType = value;
        if (activity.searchMode) {
            activity.loadSearchResults();
        } else {
            activity.loadCategoryResults();
        }
    }
}
