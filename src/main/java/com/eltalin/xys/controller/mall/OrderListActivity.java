package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The orders (written with the orders area).
 */
public class OrderListActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }
}
