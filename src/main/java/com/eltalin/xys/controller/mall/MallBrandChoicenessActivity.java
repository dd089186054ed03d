/*
 * Lists brands page by page below a strip of advertisement banners. onCreate sets up the paged
 * list with its own page, refresh, back and item listeners. It then asks once for the banners and
 * for the first brand page, and both replies come to the same ShopApi callback. Each banner
 * becomes an ImageView added to top, as wide as the screen and a third of its width high; tapping
 * it opens MallYouthActivity with that banner's topic id. brandList is the base class's items
 * under another name, kept for the listeners that are given this screen.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.eltalin.xys.adapter.BrandAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.AdvertiseResult;
import com.eltalin.xys.model.entry.BrandListResult;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.List;

import app.image.ImageLoader;

/**
 * The brand list, paged, with the topic banners above it; a brand opens its goods, a banner its
 * topic.
 */
public class MallBrandChoicenessActivity extends MallPagedActivity<BrandListResult.BrandDetail> {
    /**
     * The same list object as items, so whatever show() puts into items is also what the adapter
     * and the item listener see.
     */
    final List<BrandListResult.BrandDetail> brandList = items;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onBrandList(BrandListResult result) {
            show(result, result.getData());
        }

        @Override
        public void onAdvertise(AdvertiseResult result) {
            // A failed banner reply adds no views and leaves the brand list unaffected.
            if (ok(result)) {
                for (AdvertiseResult.Advertise advertise : result.getData()) {
                    ImageView banner = new ImageView(MallBrandChoicenessActivity.this);
                    // Full width, and a third of the screen width high: 360 pixels on a screen
                    // 1080 wide.
                    top.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtil.getScreenWidth(MallBrandChoicenessActivity.this) / 3));
                    ImageLoader.getInstance().loadImage(Glide.with(MallBrandChoicenessActivity.this), banner, advertise.getPic());
                    // Each lambda captures its own advertise, so a tap opens that banner's topic.
                    banner.setOnClickListener(v -> MallYouthActivity.start(MallBrandChoicenessActivity.this, advertise.getTopicId()));
                }
            }
        }
    });

    public static void start(Context context) {
        context.startActivity(new Intent(context, MallBrandChoicenessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("品牌精选", new BrandAdapter(this, brandList), new MallBrandPageListener(this), new MallBrandRefreshListener(this));
        findViewById(R.id.mall_paged_back).setOnClickListener(new MallBrandBackListener(this));
        listView.setOnItemClickListener(new MallBrandItemClickListener(this));
        // Banners are requested only here and not in loadData, so loading another brand page never
        // adds a second set of banners.
        shopApi.getAdvertiseList();
        loadData();
    }

    @Override
    void loadData() {
        shopApi.getBrandList(page, PAGE_SIZE);
    }
}
