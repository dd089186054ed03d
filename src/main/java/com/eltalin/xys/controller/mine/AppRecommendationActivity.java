/*
 * Shows one titled list of recommended apps. The base class builds the list view, and a single
 * request fills it from its callback once the recommendations arrive.
 */
package com.eltalin.xys.controller.mine;

import android.os.Bundle;

import com.eltalin.xys.adapter.AppRecommendationAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.AppRecommendationResult;

/**
 * Recommended apps.
 */
public class AppRecommendationActivity extends MineListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("应用推荐");
        new CouponRequest(new ResultCallback() {
            @Override
            public void onAppsLoaded(AppRecommendationResult result) {
                // The adapter exists only after the data is in, so until then the list has no
                // adapter and its empty view is shown.
                list.setAdapter(new AppRecommendationAdapter(AppRecommendationActivity.this, result.getData()));
            }
        }).requestAppRecommendations();
    }
}
