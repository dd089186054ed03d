/*
 * Shows the user's reward records and held gifts as two headed lists. One request object issues
 * both fetches together. Each reply has its own callback method that fills its own list, so the
 * replies can arrive in any order without interfering.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.MineGiftAdapter;
import com.eltalin.xys.adapter.RewardRecordAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.MineGiftResult;
import com.eltalin.xys.model.entry.RewardRecordsResult;

/**
 * The wallet: the rewards the user received and the gifts they hold.
 */
public class MyWallet extends MineListActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyWallet.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLists("我的钱包", "打赏记录", "我的礼物");
        CouponRequest request = new CouponRequest(new ResultCallback() {
            @Override
            public void onRewardRecordsLoaded(RewardRecordsResult result) {
                // The reward records go into the first list and the gifts into the second,
                // matching the heading order given to showLists.
                list.setAdapter(new RewardRecordAdapter(MyWallet.this, result.getData()));
            }

            @Override
            public void onGiftsLoaded(MineGiftResult result) {
                list2.setAdapter(new MineGiftAdapter(MyWallet.this, result.getData()));
            }
        });
        // showLists has already run, so both callbacks find list and list2 set.
        request.requestRewardRecords();
        request.requestGifts();
    }
}
