package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The shows list (written with the shows area).
 */
public class BoboShowActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BoboShowActivity.class));
    }
}
