/*
 * Receives CartAdapter's item actions for MallCartActivity. Removal goes through a confirm dialog
 * whose confirm listener issues the delete. Quantity changes go straight to the cart manager.
 * Selection changes update the select-all box or the "¥" total.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.CartAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.model.entry.CartListResult;

class MallCartListener implements CartAdapter.CartActionListener {
    final MallCartActivity activity;
    MallCartListener(MallCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(CartListResult.CartGoods goods) {
        // Each removal opens a new dialog with its own CartRemoveConfirmListener, which holds this
        // goods item.
        BaseDialogFragment dialog = GlobalConfirmDialog.show(activity, GlobalConfirmDialog.class);
        dialog.setTextCallback(new CartCancelDialogText(this));
        dialog.setActionListener(new CartRemoveConfirmListener(this, goods));
    }

    @Override
    public void onGoodsChanged(CartListResult.CartGoods goods) {
        // onGoodsChanged and onCountChanged both end in updateCartCount(count, itemId); here both
        // values are read from the goods item.
        activity.cartManager.updateCartCount(goods.getNum(), goods.getItemId());
    }

    @Override
    public void onSelectAll(boolean select) {
        // Keeps the check-all listener from reacting to this programmatic change
        activity.updatingSelectAll = true;
        activity.selectAllCheckBox.setChecked(select);
        // Cleared right away, so the user's own later taps on the box are handled again.
        activity.updatingSelectAll = false;
    }

    @Override
    public void onSelectionChanged() {
        activity.totalPriceText.setText("¥" + activity.calculateTotalPrice());
    }

    @Override
    public void onCountChanged(int count, int itemId) {
        activity.cartManager.updateCartCount(count, itemId);
    }
}
