package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * Earnings (written with the personal social area).
 */
public class MyMakeMoney extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyMakeMoney.class));
    }
}
