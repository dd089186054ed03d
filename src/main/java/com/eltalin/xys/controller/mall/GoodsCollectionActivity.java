package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The collected goods (written with the orders and collection area).
 */
public class GoodsCollectionActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GoodsCollectionActivity.class));
    }
}
