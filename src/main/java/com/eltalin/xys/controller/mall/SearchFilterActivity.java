/*
 * Shows a search box above a fixed list of five goods categories with a footer row. onCreate sets
 * the layout and title, fills the categories before building the views, and wires pull to refresh,
 * whose listener only stops the spinner after a second. Tapping search trims the input and, if
 * anything is left, opens SearchResultActivity with it.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.GoodCategoryThemeAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.model.entry.GoodCategoryTheme;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterActivity extends BaseActivity implements View.OnClickListener {
    private AutoCompleteTextView searchInput;
    private TextView searchButton;
    private ListView listView;
    /**
     * Package-private so that RefreshDoneRunnable can stop the spinner through the refresh
     * listener.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * CategoryItemClickListener reads this by position: the five entries come first, then the
     * footer at position 5.
     */
    List<GoodCategoryTheme> categories = new ArrayList<>();
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        customCommonActionBar("搜索筛选");
        // Runs before initViews, so the list is already filled when the adapter is built from it.
        initCategories();
        initViews();
    }

    /**
     * Wraps one category in a new single-item list; callers addAll the result, so each call adds
     * exactly one entry.
     */
    public List<GoodCategoryTheme> createCategoryList(int image, String title, String childrenTitle, int catId) {
        List<GoodCategoryTheme> categories = new ArrayList<>();
        GoodCategoryTheme category = new GoodCategoryTheme();
        category.setImage(image);
        category.setTitle(title);
        category.setChildrentitle(childrenTitle);
        category.setCatId(catId);
        categories.add(category);
        return categories;
    }

    private void initCategories() {
        // This order fixes list positions 0 to 4 and the cat id each one opens. For example, row 1
        // opens cat id 24.
        categories.addAll(createCategoryList(R.drawable.mall_classification_sex2_1, "双人情趣", "情趣润滑/SM/清洗消毒/拉拉百合", 1));
        categories.addAll(createCategoryList(R.drawable.mall_classification_vibrator2_1, "女性玩具", "振动棒/跳蛋/仿真阳具/丰乳缩阴", 24));
        categories.addAll(createCategoryList(R.drawable.mall_classification_plane_cup2_1, "男性玩具", "飞机杯/延时喷剂/充气娃娃/助勃增大", 50));
        categories.addAll(createCategoryList(R.drawable.mall_classification_contraception2_1, "避孕安全", "超薄/螺纹/延时/验孕安全", 61));
        categories.addAll(createCategoryList(R.drawable.mall_classification_derwear2_1, "情趣内衣", "三点式/性感睡衣/情趣制服/男士内衣", 69));
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_filter_refresh_view);
        refreshLayout.setOnRefreshListener(new SearchFilterRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        searchInput = (AutoCompleteTextView) findViewById(R.id.goods_input);
        searchButton = (TextView) findViewById(R.id.goods_search_button);
        // The footer is inflated with no parent. Adding it to the list makes it position 5, which
        // CategoryItemClickListener sends to the brand screen.
        View footer = LayoutInflater.from(this).inflate(R.layout.good_category_list_item_footer, null);
        listView = (ListView) findViewById(R.id.goods_category_list);
        listView.addFooterView(footer);
        listView.setAdapter(new GoodCategoryThemeAdapter(this, categories));
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search button registers this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.goods_search_button:
                search();
                break;
        }
    }

    /**
     * 搜索
     */
    public void search() {
        // The input is trimmed first, so text of only spaces starts no search. The trimmed keyword
        // is also kept in the field.
        keyword = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            SearchResultActivity.start(this, keyword);
        }
    }
}
