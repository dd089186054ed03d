/*
 * Searches goods by keyword page by page, and shows a grid of hot goods until a search has
 * results. search() reads the keyword and the sales checkbox and picks one of two adapters for the
 * list. It then clears the results and resets paging before loadData asks for page 1. Both result
 * adapters read the same searchResults list, so switching adapters moves no data. Replies only
 * append to that list, which is why it must be emptied before each new keyword. page and
 * searchResults are package-visible for the page and item listeners, which are given this screen.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.eltalin.xys.adapter.HotSellAdapter;
import com.eltalin.xys.adapter.MallSearchAdapter;
import com.eltalin.xys.adapter.SearchResultAdapter;
import com.eltalin.xys.helper.PagingHelper;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.SearchKeyWordResult;
import com.eltalin.xys.model.entry.SearchResult;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches goods by name, paged; by sales first (shown with sales and reviews) when asked. Until a
 * search finds goods, the hot goods show.
 */
public class GoodsSearchActivity extends MallBaseActivity {
    /**
     * Shared by both result adapters. fill() only appends to it, so search() clears it whenever a
     * new keyword is submitted.
     */
    final List<SearchKeyWordResult.SearchResult> searchResults = new ArrayList<>();
    /**
     * The page that the next request asks for; search() sets it back to 1.
     */
    int page = 1;
    private final List<SearchResult.SearchData> hotGoods = new ArrayList<>();
    private EditText input;
    private CheckBox bySales;
    private ListView listView;
    private GridView hotView;
    private HotSellAdapter hotAdapter;
    private MallSearchAdapter mallSearchAdapter;
    private SearchResultAdapter searchResultAdapter;
    private PagingHelper pagingHelper;
    private String keyword;
    /**
     * Read only when a search is submitted, so later pages keep the same request kind even if the
     * checkbox is toggled in between.
     */
    private boolean salesFirst;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onSearchKeyWord(SearchKeyWordResult result) {
            // The adapter is read from the list instead of a field because search() switches the
            // list between the two adapters. fill() appends only when ok() passes.
            fill(result, result.getData(), searchResults, (BaseAdapter) listView.getAdapter());
            // The hot grid stays visible while the result list is empty. For example, a first page
            // with zero goods, or a failed reply, leaves it showing.
            hotView.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onHotList(SearchResult result) {
            fill(result, result.getData(), hotGoods, hotAdapter);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        customCommonActionBar("搜索商品");
        input = (EditText) findViewById(R.id.goods_search_input);
        bySales = (CheckBox) findViewById(R.id.goods_search_sales);
        findViewById(R.id.goods_search_submit).setOnClickListener(v -> search());
        hotView = (GridView) findViewById(R.id.goods_search_hot);
        hotAdapter = new HotSellAdapter(this, hotGoods);
        hotView.setAdapter(hotAdapter);
        hotView.setOnItemClickListener((parent, view, position, id) ->
                MallDetailsActivity.start(this, hotGoods.get(position).getGoodsId()));
        listView = (ListView) findViewById(R.id.goods_search_list);
        mallSearchAdapter = new MallSearchAdapter(this, searchResults);
        searchResultAdapter = new SearchResultAdapter(this, searchResults);
        listView.setAdapter(mallSearchAdapter);
        listView.setOnItemClickListener(new GoodsSearchItemClickListener(this));
        // Uses the same page size that loadData sends with each request.
        pagingHelper = new PagingHelper(mallSearchAdapter, listView, MallPagedActivity.PAGE_SIZE, false, false);
        pagingHelper.setPageChangeCallback(new GoodsSearchPageListener(this));
        // Hot goods are requested at half the screen width, e.g. 540 on a screen 1080 pixels wide.
        shopApi.getHotListByWidth(ScreenUtil.getScreenWidth(this) / 2);
    }

    /** A keyword of spaces alone searches nothing. */
    private void search() {
        keyword = input.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        salesFirst = bySales.isChecked();
        // Sales-first results use their own adapter; both adapters read searchResults, so nothing
        // needs copying.
        listView.setAdapter(salesFirst ? searchResultAdapter : mallSearchAdapter);
        // Old results, paging state and page number all restart together, so the first reply lands
        // in an empty list as page 1.
        searchResults.clear();
        pagingHelper.reset();
        page = 1;
        loadData();
    }

    void loadData() {
        if (salesFirst) {
            shopApi.searchProductByNameDesc(keyword, page, MallPagedActivity.PAGE_SIZE);
        } else {
            // The two extra string arguments are sent empty by this screen.
            shopApi.searchProductByName(keyword, page, MallPagedActivity.PAGE_SIZE, "", "");
        }
    }
}
