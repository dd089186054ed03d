/*
 * Turns the pay method picked in the choose-pay-way dialog into a pay type code, then requests
 * payment of the stored order with it.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class PayMethodConfirmListener implements BaseDialogFragment.DialogActionListener {
    final PayResultActivity activity;
    /**
     * The order to pay is fixed when the dialog listener is built, not read from the dialog.
     */
    private final int orderId;

    PayMethodConfirmListener(PayResultActivity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void confirm(String... data) {
        // data[0] must hold the chosen method key. A key that matches none of the three leaves
        // payType at -1, and -1 is still sent.
        String method = data[0];
        int payType = -1;
        if (method.equals(ChoosePayWayDialog.KEY_ALIPAY)) {
            payType = 4;
        } else if (method.equals(ChoosePayWayDialog.KEY_UNIONPAY)) {
            payType = 5;
        } else if (method.equals(ChoosePayWayDialog.KEY_WECHATPAY)) {
            payType = 35;
        }
        // The loading dialog is shown before the request, and PayMethodErrorListener closes it.
        LoadingDialog.show(activity);
        activity.paymentService.payOrder(orderId, payType, new PayMethodErrorListener(this));
    }

    @Override
    public void cancel(String... data) {

    }
}
