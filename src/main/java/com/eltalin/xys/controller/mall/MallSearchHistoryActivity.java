/*
 * Builds the search start screen. onCreate wires the keyword box with its clear, submit and filter
 * buttons, two grids of hot keywords and hot categories, and the hot-sale list. It then sends
 * three ShopApi requests, and their replies fill the list behind each adapter through the
 * MallCallback. The search history is read from SearchResultActivity on every onResume and rebuilt
 * as tappable rows. Every search goes through SearchResultActivity.start, by keyword or by
 * category id.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CategoryTextAdapter;
import com.eltalin.xys.adapter.HotSaleAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.eltalin.xys.model.entry.HotSaleResult;
import com.eltalin.xys.model.entry.SearchHotTagsResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search by keyword: the search box, the keywords searched before, the hot keywords and
 * categories, and the hot sales (a goods opens its detail or goes into the cart). The filter button
 * opens the search filter.
 */
public class MallSearchHistoryActivity extends MallBaseActivity implements HotSaleAdapter.OnItemClickListener {
    /**
     * Package-visible; SearchHistoryTextWatcher is built with this activity in onCreate.
     */
    View clearButton;
    private EditText input;
    private LinearLayout historyList;
    private final List<String> hotTags = new ArrayList<>();
    /**
     * These two lists run in step: the grid shows the names, and a tap uses the same position to
     * pick the category object for its id.
     */
    private final List<ClassifiFilterOtherResult.ClassifiFilterOther> hotCategories = new ArrayList<>();
    private final List<String> hotCategoryNames = new ArrayList<>();
    private final List<HotSaleResult.Data> hotSales = new ArrayList<>();
    private CategoryTextAdapter hotTagAdapter, hotCategoryAdapter;
    private HotSaleAdapter hotSaleAdapter;
    /**
     * The callbacks write into adapters set in onCreate; the requests are only sent at the end of
     * onCreate.
     */
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onSearchHotTags(SearchHotTagsResult result) {
            fill(result, result.getData(), hotTags, hotTagAdapter);
        }

        @Override
        public void onClassifiFilterOtherWithHot(ClassifiFilterOtherResult result, int hot) {
            // Both lists and the adapter are passed together, so the categories and their shown
            // names come from the same reply.
            fillNames(result, hotCategories, hotCategoryNames, hotCategoryAdapter);
        }

        @Override
        public void onHotSale(HotSaleResult result) {
            fill(result, result.getData(), hotSales, hotSaleAdapter);
        }

        @Override
        public void onAddCartItem(StatusResult result) {
            // The toast appears only when ok passes; any other result shows nothing here.
            if (ok(result)) {
                ToastUtil.show("已加入购物车");
            }
        }
    });

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MallSearchHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_history);
        customCommonActionBar("商品搜索");
        input = (EditText) findViewById(R.id.search_history_input);
        input.addTextChangedListener(new SearchHistoryTextWatcher(this));
        clearButton = findViewById(R.id.search_history_clear);
        // Emptying the box this way also fires the text watcher added above.
        clearButton.setOnClickListener(v -> input.setText(""));
        findViewById(R.id.search_history_submit).setOnClickListener(v -> search());
        findViewById(R.id.search_history_filter).setOnClickListener(
                v -> startActivity(new Intent(this, SearchFilterActivity.class)));
        historyList = (LinearLayout) findViewById(R.id.search_history_list);
        GridView tagView = (GridView) findViewById(R.id.search_history_hot_tags);
        hotTagAdapter = new CategoryTextAdapter(this, hotTags);
        tagView.setAdapter(hotTagAdapter);
        // A hot keyword is searched as it is and never goes through the input box or search().
        tagView.setOnItemClickListener((parent, view, position, id) -> SearchResultActivity.start(this, hotTags.get(position)));
        GridView categoryView = (GridView) findViewById(R.id.search_history_hot_categories);
        hotCategoryAdapter = new CategoryTextAdapter(this, hotCategoryNames);
        categoryView.setAdapter(hotCategoryAdapter);
        categoryView.setOnItemClickListener((parent, view, position, id) ->
                SearchResultActivity.start(this, hotCategories.get(position).getCatId()));
        hotSaleAdapter = new HotSaleAdapter(this, hotSales);
        hotSaleAdapter.setOnItemClickListener(this);
        ((ListView) findViewById(R.id.search_history_hot_sale)).setAdapter(hotSaleAdapter);
        // The three requests are independent; their replies may come in any order, and each fills
        // only its own list.
        shopApi.getSearchLog();
        shopApi.getChildCatList(0, 1);
        shopApi.getHotSaleList(ScreenUtil.getScreenWidth(this));
    }

    /** The history is shown again on each return, as searches add to it. */
    @Override
    protected void onResume() {
        super.onResume();
        // All rows are removed first, so coming back to the screen does not add the history a
        // second time.
        historyList.removeAllViews();
        for (String keyword : SearchResultActivity.history(this)) {
            TextView row = new TextView(this);
            row.setText(keyword);
            row.setPadding(24, 16, 24, 16);
            // The keyword is kept as the row's tag, because the click listener is built from the
            // activity alone and the tag is what marks the tapped row.
            row.setTag(keyword);
            row.setOnClickListener(new SearchHistoryItemClickListener(this));
            historyList.addView(row);
        }
    }

    /** A keyword of spaces alone searches nothing. */
    private void search() {
        // Trimming turns "  tea " into "tea" and a box of spaces into an empty string, which the
        // check below stops.
        String keyword = input.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            SearchResultActivity.start(this, keyword);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes hotSales, the list the adapter was built over.
        MallDetailsActivity.start(this, hotSales.get(position).getGoodsId());
    }

    @Override
    public void onAddCartClick(int position) {
        // checkLogin gates the request, and each tap adds a quantity of 1.
        if (LoginChecker.getInstance().checkLogin(this)) {
            shopApi.addCartItem(hotSales.get(position).getGoodsId(), 1, "");
        }
    }
}
