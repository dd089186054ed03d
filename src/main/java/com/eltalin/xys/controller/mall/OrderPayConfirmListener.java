/*
 * Pays an order after the user picks a payment method. It maps the chosen key to a numeric pay
 * type, shows the loading dialog, then calls payOrder with an error listener built on this object.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ChoosePayWayDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class OrderPayConfirmListener implements BaseDialogFragment.DialogActionListener {
    final OrderDetailActivity activity;
	private final int orderId;

    OrderPayConfirmListener(OrderDetailActivity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }
 @Override
public void confirm(String... args) {
        // args[0] must be the chosen ChoosePayWayDialog key: KEY_ALIPAY gives 4, KEY_UNIONPAY 5
        // and KEY_WECHATPAY 35, and any other key leaves -1, which is passed on as is.
        String pay = args[0];
        int type = -1;
        if (pay.equals(ChoosePayWayDialog.KEY_ALIPAY)) {
            type = 4;
        } else if (pay.equals(ChoosePayWayDialog.KEY_UNIONPAY)) {
            type = 5;
        } else if (pay.equals(ChoosePayWayDialog.KEY_WECHATPAY)) {
            type = 35;
        }
        LoadingDialog.show(activity);
        activity.orderManager.payOrder(orderId, type,
                new OrderPayErrorListener(this));
    }

	@Override
	public void cancel(String... args) {
		
	}
}
