/*
 * Sets the customer-service dialog's content to a prompt with the service number on a second line;
 * that number must match the dial URI in CallServiceConfirmListener.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class CallServiceDialogText implements BaseDialogFragment.TextCallback {
	final OrderDetailActivity activity;
    CallServiceDialogText(OrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void customDialogText(HashMap<String, TextView> texts) {
        texts.get(BaseDialogFragment.KEY_CONTENT).setText("确定拨打客服电话\n4000-123-456");
    }
}
