package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The sub-categories of a category (written with the categories area).
 */
public class GoodsCategoryListActivity extends MallBaseActivity {

    public static void start(Context context, int catId) {
        context.startActivity(new Intent(context, GoodsCategoryListActivity.class).putExtra("catId", catId));
    }

    public static void start(Context context, int catId, String name) {
        context.startActivity(new Intent(context, GoodsCategoryListActivity.class).putExtra("catId", catId)
                .putExtra("name", name));
    }
}
