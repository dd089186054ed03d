/*
 * Base for the paged mall lists. A subclass calls setUp in onCreate with an adapter over items,
 * then implements loadData to ask for the page in page. PagingHelper reports the next page to
 * onPageChanged, which stores it and loads. Replies come back through show, which adds to items.
 * reload, reached from the handler or a sort change, resets the page, items and helper before
 * asking for page 1. setUp must run before show, reload or any handler message, since it sets
 * adapter and pagingHelper.
 */
package com.eltalin.xys.controller.mall;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.helper.PagingHelper;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.view.MultiGridView;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A mall screen with a title bar (its back button closes the screen) over a list that loads its next
 * page when scrolled to the end and, where it has a refresh listener, its first page again when pulled
 * down. The refresh listeners send the handler a message (2; 4 on the shows page): any message reloads.
 */
abstract class MallPagedActivity<T> extends MallBaseActivity implements PagingHelper.PageChangeCallback {
    /**
     * Subclasses send this same size to the server, so PagingHelper and the requests agree on the
     * page length.
     */
    static final int PAGE_SIZE = 10;
    final List<T> items = new ArrayList<>();
    /**
     * The callback runs on the main thread, so reload can touch the views. It ignores the
     * message's what, and returning true marks the message as handled.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        reload();
        return true;
    });
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    ViewGroup top;
    TextView titleView;
    int page = 1;
    private BaseAdapter adapter;
    private PagingHelper pagingHelper;

    /**
     * The page listener may be this activity or a separate one. A null refresh listener leaves
     * pull-to-refresh off.
     */
    void setUp(String title, BaseAdapter adapter, PagingHelper.PageChangeCallback pageListener,
               SwipeRefreshLayout.OnRefreshListener refreshListener) {
        setContentView(R.layout.activity_mall_paged);
        setTitle(title);
        titleView = (TextView) findViewById(R.id.mall_paged_title);
        titleView.setText(title);
        findViewById(R.id.mall_paged_back).setOnClickListener(v -> finish());
        top = (ViewGroup) findViewById(R.id.mall_paged_top);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mall_paged_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        // With no listener the layout is disabled, so a pull shows no spinner that nothing would
        // ever stop.
        refreshLayout.setEnabled(refreshListener != null);
        listView = (ListView) findViewById(R.id.mall_paged_list);
        listView.setAdapter(adapter);
        this.adapter = adapter;
        pagingHelper = new PagingHelper(adapter, listView, PAGE_SIZE, false, false);
        pagingHelper.setPageChangeCallback(pageListener);
    }

    /** Shows the title bar's right button. */
    void showAction(String text, View.OnClickListener listener) {
        TextView action = (TextView) findViewById(R.id.mall_paged_action);
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(listener);
    }

    /** A grid of three columns over the adapter, for the rows above the list. */
    MultiGridView grid(BaseAdapter adapter) {
        MultiGridView grid = new MultiGridView(this, null);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        return grid;
    }

    /** Asks for the page in page. */
    abstract void loadData();

    @Override
    public void onPageChanged(int page) {
        // The field is set before loadData, because loadData reads page rather than taking it as
        // an argument.
        this.page = page;
        loadData();
    }

    void reload() {
        // Page 1 is set before loadData and items is emptied with the adapter told at once, so no
        // row points past the cleared list. The helper is reset before the first page comes back.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        pagingHelper.reset();
        loadData();
    }

    /** Adds a page that came back. */
    void show(StatusResult result, List<T> data) {
        // items and adapter are passed together so the page lands in the list the adapter shows.
        MallCallback.fill(result, data, items, adapter);
    }
}
