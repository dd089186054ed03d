/*
 * Sets the content text of OrderDetailActivity's delete-order confirmation dialog; the texts map
 * must hold a TextView under KEY_CONTENT.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class OrderDeleteDialogText implements BaseDialogFragment.TextCallback {
        final OrderDetailActivity activity;
        OrderDeleteDialogText(OrderDetailActivity activity) {
            this.activity = activity;
        }
	 @Override
    public void customDialogText(HashMap<String, TextView> texts) {
        texts.get(BaseDialogFragment.KEY_CONTENT).setText("是否确定删除订单");
    }
}
