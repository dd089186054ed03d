/*
 * Hands an order to PayService and opens PayResultActivity with the order id and the outcome.
 */
package com.eltalin.xys.manager;

import android.app.Activity;

import com.eltalin.xys.controller.mall.PayResultActivity;

import stub.pay.PayService;

/**
 * Pays an order through Alipay: hands it the order the server made (its trade number is the
 * order id) and shows the outcome.
 */
public class AlipayHelper {

    public void pay(Activity activity, String orderAmount, String orderInfo) {
        // parseInt runs before pay, so a non-numeric orderInfo throws and nothing is paid.
        PayResultActivity.show(activity, Integer.parseInt(orderInfo), PayService.pay(orderInfo));
    }
}
