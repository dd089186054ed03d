/*
 * Pays from the map the server sent and opens the result screen for the order named in it.
 */
package com.eltalin.xys.manager;

import android.app.Activity;

import com.eltalin.xys.controller.mall.PayResultActivity;

import java.util.Map;

import stub.pay.PayService;

/**
 * Pays an order through WeChat Pay with the request the server made; its extData names the order.
 */
public class WechatPayHelper {

    public WechatPayHelper(Activity activity) {
    }

    public void pay(Activity activity, Map<String, String> request) {
        // A missing extData gives null, and parseInt(null) throws before paying.
        String orderId = request.get("extData");
        PayResultActivity.show(activity, Integer.parseInt(orderId), PayService.pay(orderId));
    }
}
