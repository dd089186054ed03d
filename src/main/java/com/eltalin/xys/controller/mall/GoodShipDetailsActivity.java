/*
 * Its only view is a ListView built in code. The logistics steps of the order id passed to start
 * are fetched once in onCreate and filled into the list the adapter holds.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.eltalin.xys.adapter.ShipInfoAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.ShipInformationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The logistics of an order, the latest step first.
 */
public class GoodShipDetailsActivity extends MallBaseActivity {

    private final List<ShipInformationResult.ShipInformation> steps = new ArrayList<>();

    public static void start(Context context, int orderId) {
        context.startActivity(new Intent(context, GoodShipDetailsActivity.class).putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customCommonActionBar("物流详情");
        ListView list = new ListView(this);
        ShipInfoAdapter adapter = new ShipInfoAdapter(this, steps);
        list.setAdapter(adapter);
        setContentView(list);
        // The anonymous callback reaches the local adapter, which is effectively final.
        new ShopApi(new MallCallback() {
            @Override
            public void onShipInformation(ShipInformationResult result) {
                fill(result, result.getData(), steps, adapter);
            }
        }).getShipInformation(getIntent().getIntExtra("orderId", 0));
    }
}
