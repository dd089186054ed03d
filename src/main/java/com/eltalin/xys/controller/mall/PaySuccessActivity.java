/*
 * Shows a paid order as one ListView: a text header and a star rating row above the best-selling
 * goods from getHotSaleList. Taps on the stars go to PaySuccessRatingListener, and taps on goods
 * go to PaySuccessGoodsClickListener; both get this activity. refreshRating redraws the stars from
 * the rating field. The hot-sale reply appends to recommendList, which the adapter shows.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.PaySuccessHotSaleAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.entry.HotSaleResult;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.view.StarSelectView;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paid order: a rating of the purchase (stars up to the one tapped), then goods that sell well.
 */
public class PaySuccessActivity extends MallBaseActivity {

    /**
     * The adapter reads this list directly, so the hot-sale reply only appends and notifies.
     */
    final List<HotSaleResult.Data> recommendList = new ArrayList<>();
    /**
     * This is a zero-based star index for refreshRating; it starts at 0, so the first star is the
     * one marked.
     */
    int rating;
    private StarSelectView stars;
    private PaySuccessHotSaleAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PaySuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        customCommonActionBar("支付成功");
        ListView listView = (ListView) findViewById(R.id.pay_success_list);
        TextView done = new TextView(this);
        done.setText("支付成功，我们会尽快为您发货");
        // Both headers are added before setAdapter, in the order they appear: the text first, then
        // the rating row.
        listView.addHeaderView(done);
        View ratingRow = getLayoutInflater().inflate(R.layout.pay_success_rating, listView, false);
        listView.addHeaderView(ratingRow);
        stars = (StarSelectView) ratingRow.findViewById(R.id.pay_success_stars);
        // Five items give five child views, which refreshRating walks.
        stars.setItems("★", "★", "★", "★", "★");
        stars.setOnStarSelectedListener(new PaySuccessRatingListener(this));
        adapter = new PaySuccessHotSaleAdapter(this, recommendList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PaySuccessGoodsClickListener(this));
        new ShopApi(new CommentResultCallback() {
            @Override
            public void onHotSale(HotSaleResult result) {
                // Only a status of 1 fills the list; any other reply leaves it empty, and no
                // message is shown.
                if (result.getStatus() == 1) {
                    recommendList.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }).getHotSaleList(ScreenUtil.getScreenWidth(this));
    }

    /** Marks the stars up to the rating. */
    void refreshRating() {
        // Every star up to and including the rating is selected: a rating of 2 marks the first
        // three stars and clears the last two.
        for (int i = 0; i < stars.getChildCount(); i++) {
            stars.getChildAt(i).setSelected(i <= rating);
        }
    }
}
