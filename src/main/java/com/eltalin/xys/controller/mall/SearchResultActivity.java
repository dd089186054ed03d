/*
 * One paged goods list in two modes. With a keyword extra it searches, and first moves the keyword
 * to the front of the stored history. With a catId extra it adds two headers: the category's name,
 * image and adverts, then grids of sub-categories and price ranges and a sort row. loadData sends
 * the request for the current mode, and replies go through the paging base's show. Price taps and
 * sort taps change the fields that getCatGoodsFiltered reads and reload from the first page.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.adapter.CategoryTextAdapter;
import com.eltalin.xys.adapter.GoodsListAdapter;
import com.eltalin.xys.controller.MainActivity;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.CatHeaderResult;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.eltalin.xys.model.entry.ClassifiFilterPriceResult;
import com.eltalin.xys.model.entry.GoodsListAdvertiseResult;
import com.eltalin.xys.model.entry.GoodsListResult;
import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.view.StarSelectView;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;

/**
 * Goods found by keyword (the keyword joins the search history), or the goods of a category under
 * two header rows: the category with its adverts, then its sub-categories, price ranges and sorts.
 */
public class SearchResultActivity extends MallPagedActivity<GoodsListResult.Goods> {
    /** The sorts of the sort row: the field and way (1 high to low) getCatGoodsFiltered sends. */
    private static final String[] SORTS = {"综合", "销量", "价格从低到高", "价格从高到低"};
    /**
     * This runs parallel to SORTS and WAYS by sortType: index 0 sends an empty field, and index 3
     * sends shop_price with way 1, giving price from high to low.
     */
    private static final String[] ORDERS = {"", "sales_number", "shop_price", "shop_price"};
    private static final int[] WAYS = {0, 1, 0, 1};
    /**
     * This is true when a keyword extra was given; only then is the list a search.
     */
    boolean searchMode;
    /**
     * This is the paging base's item list under a second name; the adapter shows it.
     */
    final List<GoodsListResult.Goods> goodsList = items;
    int sortType;
    private String keyword;
    /**
     * The price range stays at 0 and 0 until a range is tapped.
     */
    private int catId, priceMin, priceMax;
    private View categoryHeader;
    private final List<ClassifiFilterOtherResult.ClassifiFilterOther> children = new ArrayList<>();
    private final List<String> childNames = new ArrayList<>(), priceNames = new ArrayList<>();
    private final List<ClassifiFilterPriceResult.PriceArea> prices = new ArrayList<>();
    private CategoryTextAdapter childAdapter, priceAdapter;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onSearchGoods(GoodsListResult result) {
            // Both search and category replies are handed to the paging base's show with the goods
            // list.
            show(result, result.getData());
        }

        @Override
        public void onCatGoodsFiltered(GoodsListResult result) {
            show(result, result.getData());
        }

        @Override
        public void onCatHeader(CatHeaderResult result) {
            if (ok(result)) {
                // The category name becomes both the screen title and the header's text.
                titleView.setText(result.getData().getCatName());
                ((TextView) categoryHeader.findViewById(R.id.search_result_cat_name)).setText(result.getData().getCatName());
                ImageLoader.getInstance().loadImage(Glide.with(SearchResultActivity.this),
                        (ImageView) categoryHeader.findViewById(R.id.search_result_cat_image), result.getData().getCatImg());
            }
        }

        @Override
        public void onGoodsListAdvertise(GoodsListAdvertiseResult result) {
            if (ok(result)) {
                LinearLayout ads = (LinearLayout) categoryHeader.findViewById(R.id.search_result_cat_ads);
                for (MainMallTopAdvertiseResult.MainMallTopAdvertise ad : result.getData()) {
                    ImageView image = new ImageView(SearchResultActivity.this);
                    // Each advert is full width and a quarter of the screen width high; on a
                    // 1080-pixel-wide screen that is 270 pixels.
                    ads.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(SearchResultActivity.this) / 4);
                    ImageLoader.getInstance().loadImage(Glide.with(SearchResultActivity.this), image, ad.getPic());
                    // Each image opens its own advert's link through MainActivity.openLink.
                    image.setOnClickListener(v -> MainActivity.openLink(SearchResultActivity.this, ad.getLinkType(), ad.getLink()));
                }
            }
        }

        @Override
        public void onClassifiFilterOtherWithHot(ClassifiFilterOtherResult result, int hot) {
            // The sub-category names fill childNames in step with children, so a grid position
            // indexes both.
            fillNames(result, children, childNames, childAdapter);
        }

        @Override
        public void onClassifiFilterPrice(ClassifiFilterPriceResult result) {
            if (ok(result)) {
                for (ClassifiFilterPriceResult.PriceArea price : result.getData()) {
                    prices.add(price);
                    // A range with a maximum of 0 has no upper bound: 500 and 0 show as "500以上",
                    // and 200 and 500 show as "200-500".
                    priceNames.add(price.getPriceMax() == 0 ? price.getPriceMin() + "以上"
                            : price.getPriceMin() + "-" + price.getPriceMax());
                }
                priceAdapter.notifyDataSetChanged();
            }
        }
    });

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("keyword", keyword));
    }

    public static void start(Context context, int catId) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("catId", catId));
    }

    /** The keywords searched, newest first. */
    static List<String> history(Context context) {
        // History is stored as one newline-joined string, newest first.
        String saved = context.getSharedPreferences("search", MODE_PRIVATE).getString("history", "");
        // An empty string gives an empty list; splitting it would instead give one empty keyword.
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        // The history and headers below depend on the mode, so it is set before them.
        searchMode = keyword != null;
        setUp(searchMode ? keyword : "分类", new GoodsListAdapter(this, goodsList), this, null);
        if (searchMode) {
            List<String> history = history(this);
            // Removing any earlier copy before inserting at the front keeps each keyword only
            // once: with [a, b], searching b gives [b, a].
            history.remove(keyword);
            history.add(0, keyword);
            getSharedPreferences("search", MODE_PRIVATE).edit()
                    .putString("history", TextUtils.join("\n", history.subList(0, Math.min(10, history.size())))).apply();
        } else {
            catId = getIntent().getIntExtra("catId", 0);
            // Category mode alone gets the headers and their four requests; search mode has none.
            addCategoryHeaders();
        }
        listView.setOnItemClickListener(new SearchResultItemClickListener(this));
        loadData();
    }

    private void addCategoryHeaders() {
        categoryHeader = getLayoutInflater().inflate(R.layout.search_result_category_header, listView, false);
        listView.addHeaderView(categoryHeader);
        View filter = getLayoutInflater().inflate(R.layout.search_result_filter_header, listView, false);
        listView.addHeaderView(filter);
        GridView childView = (GridView) filter.findViewById(R.id.search_result_children);
        childAdapter = new CategoryTextAdapter(this, childNames);
        childView.setAdapter(childAdapter);
        // Tapping a sub-category opens a new screen for it rather than filtering this one.
        childView.setOnItemClickListener((parent, view, position, id) -> start(this, children.get(position).getCatId()));
        GridView priceView = (GridView) filter.findViewById(R.id.search_result_prices);
        priceAdapter = new CategoryTextAdapter(this, priceNames);
        priceView.setAdapter(priceAdapter);
        // The tapped range is stored and the list reloads, so the next getCatGoodsFiltered sends
        // it.
        priceView.setOnItemClickListener((parent, view, position, id) -> {
            priceMin = prices.get(position).getPriceMin();
            priceMax = prices.get(position).getPriceMax();
            reload();
        });
        StarSelectView sortView = (StarSelectView) filter.findViewById(R.id.search_result_sort);
        sortView.setItems(SORTS);
        sortView.setOnStarSelectedListener(new SearchResultSortListener(this));
        // Each of these four requests fills its own part of the headers when its reply arrives.
        shopApi.getCatHeader(catId);
        shopApi.getCatAdList();
        shopApi.getChildCatList(catId, 0);
        shopApi.getCatPriceArea(catId);
    }

    /** Both reload from the first page: only the category's goods can be sorted. */
    void loadSearchResults() {
        reload();
    }

    void loadCategoryResults() {
        reload();
    }

    @Override
    void loadData() {
        if (searchMode) {
            // A search sends only the keyword and page, so sortType and the price range do not
            // affect it.
            shopApi.searchGoods(keyword, page, PAGE_SIZE);
        } else {
            // sortType selects the field and the way together, and the image width requested is
            // half the screen.
            shopApi.getCatGoodsFiltered(catId, ORDERS[sortType], WAYS[sortType], priceMin, priceMax, page, PAGE_SIZE,
                    ScreenUtil.getScreenWidth(this) / 2);
        }
    }
}
