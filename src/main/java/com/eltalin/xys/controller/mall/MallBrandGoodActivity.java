/*
 * Lists one brand's goods page by page; launch() passes the brand id and name as intent extras.
 * The id goes with every page request in loadData. The name titles the screen and is handed to
 * MallBrandSaleActivity by the title-bar action. goodsList is the base class's items under another
 * name, kept for the page, refresh and item listeners that are given this screen.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.YouthSearchAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.SearchResult;

import java.util.List;

/**
 * The goods of one brand, paged; the title bar's button opens the brand's sale.
 */
public class MallBrandGoodActivity extends MallPagedActivity<SearchResult.SearchData> {
    final List<SearchResult.SearchData> goodsList = items;
    private int brandId;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onSearch(SearchResult result) {
            show(result, result.getData());
        }
    });

    public static void launch(Context context, int brandId, String brandName) {
        context.startActivity(new Intent(context, MallBrandGoodActivity.class).putExtra("brandId", brandId)
                .putExtra("brandName", brandName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the brand id is 0, and 0 is still sent with every page request.
        brandId = getIntent().getIntExtra("brandId", 0);
        String brandName = getIntent().getStringExtra("brandName");
        setUp(brandName, new YouthSearchAdapter(this, goodsList), new MallBrandGoodPageListener(this),
                new MallBrandGoodRefreshListener(this));
        // The sale screen is opened with the brand's name, not its id.
        showAction("品牌特卖", v -> MallBrandSaleActivity.start(this, brandName));
        listView.setOnItemClickListener(new MallBrandGoodItemClickListener(this));
        loadData();
    }

    @Override
    void loadData() {
        shopApi.getBrandGoods(brandId, page, PAGE_SIZE);
    }
}
