/*
 * Starts a UnionPay payment for a transaction number and shows its result screen.
 */
package com.eltalin.xys.manager;

import android.app.Activity;
import android.content.Intent;

import com.eltalin.xys.controller.mall.PayResultActivity;

import stub.pay.PayService;

/**
 * Pays an order through UnionPay with the transaction number the server made (the order id).
 */
public class UnionPayHelper {

    public void pay(Activity activity, String tn) {
        // tn doubles as the order id, so it must parse as an int; otherwise parseInt throws before
        // any payment starts.
        PayResultActivity.show(activity, Integer.parseInt(tn), PayService.pay(tn));
    }

    /** The stand-in answers at once, so no pay result comes back through the screen. */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
