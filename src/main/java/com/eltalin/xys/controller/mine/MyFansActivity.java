package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The fans (written with the personal social area).
 */
public class MyFansActivity extends BaseActivity {

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, MyFansActivity.class).putExtra("uid", uid));
    }
}
