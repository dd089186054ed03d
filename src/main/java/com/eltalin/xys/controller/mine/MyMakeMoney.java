/*
 * Shows first-level and second-level juniors as two headed lists, each with its own adapter type.
 * A single request object fetches both levels. The callback routes each reply by its level number
 * into list or list2, so the replies may arrive in either order.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.RevenueJuniorAdapter;
import com.eltalin.xys.adapter.SecondLevelJuniorAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.RevenueJuniorResult;

/**
 * Earnings: the juniors the user invited, and the juniors those invited, each with the U-coins
 * they brought.
 */
public class MyMakeMoney extends MineListActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyMakeMoney.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLists("赚U", "一级下线", "二级下线");
        CouponRequest request = new CouponRequest(new ResultCallback() {
            @Override
            public void onJuniorsLoaded(int level, RevenueJuniorResult result) {
                // Any level other than 1 goes to the second list, so it relies on only levels 1
                // and 2 being requested.
                if (level == 1) {
                    list.setAdapter(new RevenueJuniorAdapter(MyMakeMoney.this, result.getData()));
                } else {
                    list2.setAdapter(new SecondLevelJuniorAdapter(MyMakeMoney.this, result.getData()));
                }
            }
        });
        request.requestJuniors(1);
        // Both levels are requested together and are not chained; each reply fills its own list.
        request.requestJuniors(2);
    }
}
