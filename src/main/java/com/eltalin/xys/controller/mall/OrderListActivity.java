/*
 * Shows the user's orders as a row of radio buttons built from TABS, with each checked button
 * swapping a new OrderListFragment into the content area. Each button's id is its TABS index plus
 * one, and the check listener subtracts the one again to get the fragment's tab. For example,
 * "待发货" at index 2 gets id 3, and checking it opens OrderListFragment(2).
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eltalin.xys.controller.mainpage.OrderListFragment;
import com.xys.xys.R;

/**
 * The user's orders in five tabs: all, to pay, to ship, to receive and done (OrderListFragment's
 * TAB_* values, in that order).
 */
public class OrderListActivity extends MallBaseActivity {

    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已完成"};

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        customCommonActionBar("我的订单");
        RadioGroup tabs = (RadioGroup) findViewById(R.id.order_list_tabs);
        for (int i = 0; i < TABS.length; i++) {
            RadioButton tab = new RadioButton(this);
            // The id is kept one above the index so the listener can turn it back into the index.
            tab.setId(i + 1);
            tab.setText(TABS[i]);
            tabs.addView(tab);
        }
        // The listener is set before the first check so that the initial tab loads through this
        // same path.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.order_list_content, new OrderListFragment(checkedId - 1)).commit());
        // Checking a button here fires the listener, which puts the fragment for all orders on
        // screen.
        tabs.check(OrderListFragment.TAB_ALL + 1);
    }
}
