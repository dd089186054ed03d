package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The wallet (written with the personal social area).
 */
public class MyWallet extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyWallet.class));
    }
}
