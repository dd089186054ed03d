package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;

/**
 * The order-confirm screen (written with the cart-and-checkout area). orderGoods is what the cart's
 * buildOrderGoods makes when fromCart is true; buy now (fromCart false) sends "goodsId,number,attrId"
 * (attrId -1: the goods has no specifications).
 */
public class OrderConfirmActivity extends MallBaseActivity {

    public static void launch(Activity activity, String orderGoods, boolean fromCart) {
        activity.startActivity(new Intent(activity, OrderConfirmActivity.class).putExtra("orderGoods", orderGoods)
                .putExtra("fromCart", fromCart));
    }
}
