package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * A goods' detail screen (written with the goods-detail area).
 */
public class MallDetailsActivity extends MallBaseActivity {

    public static void start(Context context, int goodsId) {
        context.startActivity(new Intent(context, MallDetailsActivity.class).putExtra("goodsId", goodsId));
    }
}
