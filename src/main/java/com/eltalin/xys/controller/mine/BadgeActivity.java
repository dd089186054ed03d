/*
 * Shows the user's badges in one titled list, filled by a single request whose callback builds the
 * adapter. Other screens open it through the static starter, which passes no extras.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.BadgeAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.BadgeResult;

/**
 * The user's badges, in sections under their headers.
 */
public class BadgeActivity extends MineListActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BadgeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("我的成就");
        new CouponRequest(new ResultCallback() {
            @Override
            public void onBadgesLoaded(BadgeResult result) {
                // The adapter is built from the sex field of the result's data, not from a list
                // taken out of the result.
                list.setAdapter(new BadgeAdapter(BadgeActivity.this, result.getData().getSex()));
            }
        }).requestBadges();
    }
}
