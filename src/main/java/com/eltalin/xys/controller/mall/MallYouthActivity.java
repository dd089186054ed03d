/*
 * Loads one topic's goods through MallPagedActivity, with an advert grid of three columns above
 * them. The start overload chosen sets the source: a type string or a topic id. loadData asks
 * getTopicGoods when a type is set, and getBannerTopic otherwise. Paging, pulls and item taps go
 * through the MallYouth listeners, which take the activity. The adverts load once in onCreate;
 * reload clears only items, so they stay.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.AdvertisementItemAdapter;
import com.eltalin.xys.adapter.YouthGoodsAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.AdvertisementResult;
import com.eltalin.xys.model.entry.SubjectGoodResult;
import com.eltalin.xys.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's goods, paged, under the topic adverts: a shop activity's topic (by type) or a banner's
 * (by id).
 */
public class MallYouthActivity extends MallPagedActivity<SubjectGoodResult.SubjectGood> {
    /** The adverts' position on this screen, as getAdvertisementListAlt asks for it. */
    private static final int AD_TYPE = 2;
    /**
     * This is the same list object as items, not a copy, so the adapter sees what show adds and
     * what reload clears.
     */
    final List<SubjectGoodResult.SubjectGood> goodsList = items;
    private final List<AdvertisementResult.Advertisement> adverts = new ArrayList<>();
    private AdvertisementItemAdapter advertAdapter;
    private String type;
    private int topicId;
    /**
     * The callbacks use advertAdapter and the base adapter; both exist before the first request at
     * the end of onCreate.
     */
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onSubjectGood(SubjectGoodResult result) {
            show(result, result.getData());
        }

        @Override
        public void onAdvertisementAlt(AdvertisementResult result) {
            fill(result, result.getData(), adverts, advertAdapter);
        }
    });

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, MallYouthActivity.class).putExtra("type", type));
    }

    public static void start(Context context, int topicId) {
        context.startActivity(new Intent(context, MallYouthActivity.class).putExtra("topicId", topicId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one extra is ever set. With no "type" the value is null, which makes loadData take
        // the banner path. A missing "topicId" reads as 0.
        type = getIntent().getStringExtra("type");
        topicId = getIntent().getIntExtra("topicId", 0);
        setUp("专题", new YouthGoodsAdapter(this, goodsList), new MallYouthPageListener(this),
                new MallYouthRefreshListener(this));
        advertAdapter = new AdvertisementItemAdapter(this, adverts);
        top.addView(grid(advertAdapter));
        listView.setOnItemClickListener(new MallYouthItemClickListener(this));
        // The adverts are asked for only here, so a pull reloads the goods but not the adverts.
        shopApi.getAdvertisementListAlt(AD_TYPE);
        loadData();
    }

    @Override
    void loadData() {
        if (type != null) {
            // The screen width is passed along with the page for topic goods only; the banner
            // request takes none.
            shopApi.getTopicGoods(type, page, PAGE_SIZE, ScreenUtil.getScreenWidth(this));
        } else {
            shopApi.getBannerTopic(topicId, page, PAGE_SIZE);
        }
    }
}
