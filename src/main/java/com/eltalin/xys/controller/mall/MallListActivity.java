/*
 * Shows the goods of the category in the "typeid" extra on the shared paged layout, with
 * pull-to-refresh left off. onCreate adds a single price tab on top and asks for page 1. A tap on
 * the tab reaches sortListener through MallListTabListener. sortListener stores the order and
 * reloads from page 1, so every page shown comes in one sort order. Each request sorts on
 * shop_price with the current order.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;

import com.eltalin.xys.adapter.MallListAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.MallListResult;
import com.eltalin.xys.view.ViewPagerTab;

/**
 * The goods of a category (extra "typeid") and its sub-categories, paged; the price tab sorts them,
 * high to low and low to high in turn.
 */
public class MallListActivity extends MallPagedActivity<MallListResult.MallList> {

    interface SortListener {
        void onSortChanged(String sort);
    }

    String[] tabTitles = {"价格"};
    SortListener sortListener;
    private int typeId;
    /** "desc" or "asc" once the price tab is tapped; until then the catalogue's order. */
    private String order = "";
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onMallList(MallListResult result) {
            show(result, result.getData());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeId = getIntent().getIntExtra("typeid", 0);
        setUp("商品列表", new MallListAdapter(this, items), this, null);
        ViewPagerTab tab = new ViewPagerTab(this, null);
        tab.setItems(tabTitles);
        tab.setOnTabSelectedListener(new MallListTabListener(this));
        top.addView(tab);
        // Storing the order before reload matters: reload calls loadData, which reads order, and
        // it also empties items so pages of the old order are dropped.
        sortListener = sort -> {
            order = sort;
            reload();
        };
        // The position indexes items, the same list the adapter shows, so it gives the tapped
        // goods' id.
        listView.setOnItemClickListener((parent, view, position, id) -> MallDetailsActivity.start(this, items.get(position).getId()));
        loadData();
    }

    @Override
    void loadData() {
        // The order is still empty until the tab is first tapped.
        shopApi.searchProductById(typeId, "shop_price", page, PAGE_SIZE, order);
    }
}
