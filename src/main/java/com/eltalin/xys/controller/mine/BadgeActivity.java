package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The badges (written with the personal social area).
 */
public class BadgeActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BadgeActivity.class));
    }
}
