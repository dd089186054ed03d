/*
 * Shows a confirm dialog over the given activity before an order is cancelled. The dialog's words
 * come from CancelOrderTextCustomizer and its action from CancelOrderConfirm, and both are handed
 * this controller, whose orderModel is package-visible.
 */
package com.eltalin.xys.controller.mainpage;

import android.app.Activity;

import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.model.ShopApi;

/**
 * Cancels an order after the user confirms; the reply goes to the listener of the given ShopApi
 * (its cancel result, onCancelOrder).
 */
public class OrderController {
    final ShopApi orderModel;
    private final Activity activity;

    public OrderController(Activity activity, ShopApi orderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
    }

    public void cancelOrder(int orderId) {
        // The cast relies on show returning a dialog of the class it is given.
        GlobalConfirmDialog dialog = (GlobalConfirmDialog) GlobalConfirmDialog.show(activity, GlobalConfirmDialog.class);
        dialog.setTextCallback(new CancelOrderTextCustomizer(this));
        dialog.setActionListener(new CancelOrderConfirm(this, orderId));
    }
}
