/*
 * Shows a brand's sale: the brand's goods page by page, with two header views above them. The
 * first header is a grid of flash-sale goods and the second is a text view holding the brand name.
 * The brand name from the intent, together with the screen width, goes with every page request.
 * The flash sale is requested once in onCreate and filled into its own list and adapter, so paging
 * only touches the goods list.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.adapter.BrandSaleAdapter;
import com.eltalin.xys.adapter.GoodsGridAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.BrandDetailResult;
import com.eltalin.xys.model.entry.BuyLimitResult;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.view.MultiGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand's sale: two header rows (the flash sale, the brand's title) over the brand's goods, paged.
 */
public class MallBrandSaleActivity extends MallPagedActivity<BrandDetailResult.BrandData> {
    final List<BrandDetailResult.BrandData> goodsList = items;
    /**
     * Kept apart from items so that flash-sale goods never mix into the paged rows.
     */
    private final List<BuyLimitResult.BuyData> flashSale = new ArrayList<>();
    private GoodsGridAdapter flashSaleAdapter;
    private String brand;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onBrandDetail(BrandDetailResult result) {
            show(result, result.getData());
        }

        @Override
        public void onBuyLimit(BuyLimitResult result) {
            // Appends the flash-sale goods and redraws the grid only when ok() passes.
            fill(result, result.getData(), flashSale, flashSaleAdapter);
        }
    });

    public static void start(Context context, String brand) {
        context.startActivity(new Intent(context, MallBrandSaleActivity.class).putExtra("brand", brand));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brand = getIntent().getStringExtra("brand");
        setUp("品牌特卖", new BrandSaleAdapter(this, goodsList), new MallBrandSalePageListener(this),
                new MallBrandSaleRefreshListener(this));
        flashSaleAdapter = new GoodsGridAdapter(this, flashSale);
        MultiGridView flashSaleGrid = grid(flashSaleAdapter);
        // Grid positions index flashSale directly, since the grid has no headers of its own.
        flashSaleGrid.setOnItemClickListener((parent, view, position, id) ->
                MallDetailsActivity.start(this, flashSale.get(position).getGoodsId()));
        listView.addHeaderView(flashSaleGrid);
        TextView title = new TextView(this);
        title.setText(brand);
        // 24 pixels on every side; setPadding takes pixels, not density-independent units.
        title.setPadding(24, 24, 24, 24);
        // With both headers added, they take list positions 0 and 1, so the first goods row is at
        // position 2.
        listView.addHeaderView(title);
        listView.setOnItemClickListener(new MallBrandSaleItemClickListener(this));
        shopApi.getFlashSale();
        loadData();
    }

    @Override
    void loadData() {
        // The brand's name is the key here, sent with the page, the page size and the screen
        // width.
        shopApi.getBrandDetail(brand, page, PAGE_SIZE, ScreenUtil.getScreenWidth(this));
    }
}
