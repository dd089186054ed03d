package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;

/**
 * Search by keyword with its history (written with the search area).
 */
public class MallSearchHistoryActivity extends MallBaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MallSearchHistoryActivity.class));
    }
}
