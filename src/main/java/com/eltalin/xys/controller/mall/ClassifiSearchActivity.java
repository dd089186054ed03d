package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * Search by category (written with the search area).
 */
public class ClassifiSearchActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ClassifiSearchActivity.class));
    }
}
