/*
 * Shows a plain list of menu names and opens the screen at the same index of SCREENS when one is
 * tapped.
 */
package com.eltalin.xys.controller.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xys.xys.R;

/**
 * My mall: the entries of the mall's own screens.
 */
public class MyMallMenuActivity extends MallBaseActivity {

    /**
     * NAMES and SCREENS are parallel arrays: an entry must be added at the same index in both.
     * Otherwise a tap opens the wrong screen or indexes past the end of SCREENS.
     */
    private static final String[] NAMES = {"我的订单", "购物车", "我的收藏", "收货地址", "我的优惠券", "兑换码", "会员等级"};
    private static final Class<?>[] SCREENS = {OrderListActivity.class, MallCartActivity.class,
            GoodsCollectionActivity.class, AddressReceiveManageActivity.class, InputCouponCodeActivity.class,
            ExchangeCodeActivity.class, MallVipActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mall_menu);
        customCommonActionBar("我的商城");
        ListView menu = (ListView) findViewById(R.id.my_mall_menu_list);
        // simple_list_item_1 shows each string of NAMES as one row.
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        // The row position is used directly as the index into SCREENS.
        menu.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SCREENS[position])));
    }
}
