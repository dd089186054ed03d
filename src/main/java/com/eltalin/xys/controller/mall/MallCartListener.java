package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.CartAdapter;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.model.entry.CartListResult;

class MallCartListener implements CartAdapter.CartActionListener {
    final MallCartActivity activity;
    MallCartListener(MallCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(final CartListResult.CartGoods cg) {
        // The tapped goods go to the confirm listener, so only a confirmed tap deletes that item.
        GlobalConfirmDialog c = (GlobalConfirmDialog) GlobalConfirmDialog
                .show(activity, GlobalConfirmDialog.class);
        c.setTextCallback(new CartCancelDialogText(this));
        c.setActionListener(new CartRemoveConfirmListener(this, cg));
    }

    @Override
    public void onGoodsChanged(CartListResult.CartGoods cg) {
        // Uses the same update as onCountChanged. Note that the count comes before the item id.
        activity.cartManager.updateCartCount(cg.getNum(), cg.getItemId());
    }

    @Override
    public void onSelectAll(boolean select) {
        // Keeps the check-all listener from reacting to this programmatic change
        activity.updatingSelectAll = true;
        activity.selectAllCheckBox.setChecked(select);
        activity.updatingSelectAll = false;
    }

    @Override
    public void onSelectionChanged() {
        // Recomputed on every selection change. The float is appended as is, so 12.5 shows as
        // ¥12.5 and 10 as ¥10.0.
        float total = activity.calculateTotalPrice();
        activity.totalPriceText.setText("¥" + total);
    }

    @Override
    public void onCountChanged(int count, int itemId) {
        activity.cartManager.updateCartCount(count, itemId);
    }
}
