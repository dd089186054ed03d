package com.eltalin.xys.controller.mine;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * Recommended apps (written with the personal social area).
 */
public class AppRecommendationActivity extends BaseActivity {
}
