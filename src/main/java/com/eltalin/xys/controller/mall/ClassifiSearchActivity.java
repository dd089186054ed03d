/*
 * One ShopApi serves three requests fired together at the end of onCreate: the category list, the
 * adverts for AD_TYPE, and the shop's activities. Their replies come back to the anonymous
 * MallCallback in any order. Categories and adverts go through fill into the lists their adapters
 * already hold. Each activity becomes a padded TextView appended to the activities layout.
 * Category taps go to ClassifiSearchItemClickListener, which reads the package-visible filters.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.AdvertisementAdapter;
import com.eltalin.xys.adapter.CategoryListAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.ActivitiesResult;
import com.eltalin.xys.model.entry.AdvertisementResult;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search by category: the categories (a category opens its sub-categories, the brands row the
 * brands), the shop's activities (each opens its topic), adverts, and a search box that opens the
 * goods search.
 */
public class ClassifiSearchActivity extends MallBaseActivity {
    /** The adverts' position on this screen, as getAdvertisementList asks for it. */
    private static final int AD_TYPE = 1;
    /**
     * Shared with the category adapter and the item listener, and changed in place by fill.
     */
    final List<ClassifiFilterOtherResult.ClassifiFilterOther> filters = new ArrayList<>();
    private final List<AdvertisementResult.Advertisement> adverts = new ArrayList<>();
    private CategoryListAdapter adapter;
    private AdvertisementAdapter advertAdapter;
    private LinearLayout activities;
    /**
     * Field initializers run before onCreate. The callback may touch adapter, advertAdapter and
     * activities only once onCreate has set them, which holds because the requests are sent last.
     */
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onClassifiFilterOther(ClassifiFilterOtherResult result) {
            fill(result, result.getData(), filters, adapter);
        }

        @Override
        public void onAdvertisement(AdvertisementResult result) {
            fill(result, result.getData(), adverts, advertAdapter);
        }

        @Override
        public void onActivities(ActivitiesResult result) {
            // A failed reply adds no rows.
            if (ok(result)) {
                // Rows are appended to whatever the layout already holds.
                for (ActivitiesResult.ShopActivity activity : result.getData()) {
                    TextView title = new TextView(ClassifiSearchActivity.this);
                    title.setText(activity.getTitle());
                    // Padding is in pixels, 24 on each side.
                    title.setPadding(24, 24, 24, 24);
                    // Each lambda captures its own activity, so a row opens the topic of its own
                    // type.
                    title.setOnClickListener(v -> MallYouthActivity.start(ClassifiSearchActivity.this, activity.getType()));
                    activities.addView(title);
                }
            }
        }
    });

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ClassifiSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifi_search);
        customCommonActionBar("分类");
        // The box acts only as a button; typing happens in GoodsSearchActivity.
        findViewById(R.id.classifi_search_box).setOnClickListener(
                v -> startActivity(new Intent(this, GoodsSearchActivity.class)));
        activities = (LinearLayout) findViewById(R.id.classifi_search_activities);
        advertAdapter = new AdvertisementAdapter(this, adverts);
        ((GridView) findViewById(R.id.classifi_search_adverts)).setAdapter(advertAdapter);
        ListView listView = (ListView) findViewById(R.id.classifi_search_list);
        adapter = new CategoryListAdapter(this, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ClassifiSearchItemClickListener(this));
        // These run after every adapter and view exists, since the replies use them.
        shopApi.getSearchCatList();
        shopApi.getAdvertisementList(AD_TYPE);
        shopApi.getShopActivities();
    }
}
