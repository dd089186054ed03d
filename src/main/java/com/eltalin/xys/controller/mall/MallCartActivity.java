package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The cart (written with the cart area).
 */
public class MallCartActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MallCartActivity.class));
    }
}
