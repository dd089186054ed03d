package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * The brand list (written with the brands area).
 */
public class MallBrandChoicenessActivity extends MallBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MallBrandChoicenessActivity.class));
    }
}
