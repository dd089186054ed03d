package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The users followed (written with the personal social area).
 */
public class MyFollowActivity extends BaseActivity {

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, MyFollowActivity.class).putExtra("uid", uid));
    }
}
