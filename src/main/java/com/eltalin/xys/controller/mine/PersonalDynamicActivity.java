package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The user's posts (written with the personal social area).
 */
public class PersonalDynamicActivity extends BaseActivity {

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, PersonalDynamicActivity.class).putExtra("uid", uid));
    }
}
