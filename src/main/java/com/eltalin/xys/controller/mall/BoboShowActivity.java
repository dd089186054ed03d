/*
 * Pages through shows with MallPagedActivity. loadData asks the ShopApi for the current page, and
 * the reply goes to show with its data. Adapter taps arrive through BoboShowListener: play hands
 * the resource to whatever app takes a video view intent, and buy opens the goods' details. The
 * star row is added to top after setUp. The rating listener and refreshRating share the rating
 * field.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.adapter.BoboShowAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.BoboShowResult;
import com.eltalin.xys.view.StarSelectView;
import com.xys.xys.R;

/**
 * The shows list, paged: a show plays in the device's player, its buy button opens its goods. Above
 * it a row of five stars rates the page; the title bar shares it.
 */
public class BoboShowActivity extends MallPagedActivity<BoboShowResult.BoboShow> implements BoboShowAdapter.BoboShowListener {
    /**
     * A zero-based star index. refreshRating fills every star up to and including it, so 2 fills
     * three stars of five.
     */
    int rating;
    private StarSelectView stars;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onBoboShow(BoboShowResult result) {
            show(result, result.getData());
        }
    });

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BoboShowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoboShowAdapter adapter = new BoboShowAdapter(this, items);
        adapter.setListener(this);
        setUp("播播秀", adapter, this, new BoboShowRefreshListener(this));
        findViewById(R.id.mall_paged_back).setOnClickListener(new BoboShowBackClickListener(this));
        showAction("分享", new BoboShowShareClickListener(this));
        stars = new StarSelectView(this, null);
        stars.setItems("☆", "☆", "☆", "☆", "☆");
        stars.setOnStarSelectedListener(new BoboShowRatingListener(this));
        top.addView(stars);
        // The first page is asked for only after the adapter is wired, since the reply fills items
        // through show.
        loadData();
    }

    /** Fills the stars up to the one chosen. */
    void refreshRating() {
        // Counts the star row's children, so a different number passed to setItems still works.
        for (int i = 0; i < stars.getChildCount(); i++) {
            ((TextView) stars.getChildAt(i)).setText(i <= rating ? "★" : "☆");
        }
    }

    @Override
    void loadData() {
        shopApi.getBoboShow(page, PAGE_SIZE);
    }

    @Override
    public void onPlayClick(String resource) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(resource), "video/*"));
    }

    @Override
    public void onBuyClick(int goodsId) {
        MallDetailsActivity.start(this, goodsId);
    }
}
