/*
 * Shows the user's rank and points above a paged goods list built on MallPagedActivity, with
 * pull-to-refresh off. onCreate sends the rank request and the first goods page together. The rank
 * reply writes into rankView, and the goods pages go through show. After setUp the back button is
 * given a MallVipBackListener, which replaces the base finish.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.adapter.GoodsListAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.GoodsListResult;
import com.eltalin.xys.model.entry.MyMallVipRankResult;
import com.xys.xys.R;

/**
 * The user's VIP rank and points, and what the next rank takes, over the goods list, paged.
 */
public class MallVipActivity extends MallPagedActivity<GoodsListResult.Goods> {
    private TextView rankView;
    private final ShopApi shopApi = new ShopApi(new MallCallback() {
        @Override
        public void onMyMallVipRank(MyMallVipRankResult result) {
            if (ok(result)) {
                MyMallVipRankResult.VipRank rank = result.getData();
                // The points still needed are the next rank's points minus the current points: for
                // example 120 of 200 shows 80. When there is no next rank name, only the first
                // line is shown.
                rankView.setText(rank.getRankName() + "  积分 " + rank.getPoints() + (rank.getNextRankName() == null ? ""
                        : "\n再得 " + (rank.getNextPoints() - rank.getPoints()) + " 分升级为" + rank.getNextRankName()));
            }
        }

        @Override
        public void onButtonGoodsList(GoodsListResult result) {
            show(result, result.getData());
        }
    });

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MallVipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp("会员", new GoodsListAdapter(this, items), this, null);
        // This replaces the listener setUp put on the same button.
        findViewById(R.id.mall_paged_back).setOnClickListener(new MallVipBackListener(this));
        rankView = new TextView(this);
        rankView.setPadding(24, 24, 24, 24);
        // top sits above the list, so the rank reads as a header.
        top.addView(rankView);
        // The position indexes items, the list behind the GoodsListAdapter.
        listView.setOnItemClickListener((parent, view, position, id) -> MallDetailsActivity.start(this, items.get(position).getGoodsId()));
        shopApi.getMyRank();
        loadData();
    }

    @Override
    void loadData() {
        // page is 1 at first and is then set by onPageChanged before each call.
        shopApi.getButtonGoodsList(page, PAGE_SIZE);
    }
}
