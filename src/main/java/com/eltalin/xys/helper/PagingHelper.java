/*
 * Drives list paging from scroll events alone, keeping only the page number as state.
 */
package com.eltalin.xys.helper;

import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Pages a list: when its last row comes into view and the last page came back full, it asks for
 * the next page.
 */
public class PagingHelper implements AbsListView.OnScrollListener {

    public interface PageChangeCallback {
        void onPageChanged(int page);
    }

    private final ListAdapter adapter;
    private final int pageSize;
    private int page = 1;
    private PageChangeCallback callback;

    /**
     * The callers pass false for both flags; this pager has no option that they could turn on.
     */
    public PagingHelper(ListAdapter adapter, AbsListView listView, int pageSize, boolean flag1, boolean flag2) {
        this.adapter = adapter;
        this.pageSize = pageSize;
        listView.setOnScrollListener(this);
    }

    public void setPageChangeCallback(PageChangeCallback callback) {
        this.callback = callback;
    }

    /** Starts again from the first page. */
    public void reset() {
        // The adapter isn't touched: if it still holds full pages, the next scroll to the end asks
        // for page 2 at once.
        page = 1;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // totalCount > 0 keeps an empty list from firing, since 0 + 0 >= 0. With pageSize 20, 20
        // rows on page 1 ask for page 2; page rises at once, so further scroll events don't fire
        // until 40 rows are in; if page 2 brings 15 (35 rows), paging stops.
        if (callback != null && totalCount > 0 && firstVisible + visibleCount >= totalCount
                && adapter.getCount() >= page * pageSize) {
            page++;
            callback.onPageChanged(page);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
