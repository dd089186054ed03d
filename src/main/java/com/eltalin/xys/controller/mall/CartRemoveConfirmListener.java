package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.model.entry.CartListResult;

class CartRemoveConfirmListener implements BaseDialogFragment.DialogActionListener {
      final MallCartListener outer;
      private final CartListResult.CartGoods cg;
    CartRemoveConfirmListener(MallCartListener outer, CartListResult.CartGoods cg) {
        this.outer = outer;
        this.cg = cg;
    }

    @Override
    public void confirm(String... actions) {
        // Recorded on the activity before the delete, because the delete call passes only the item
        // id.
        outer.activity.deletingGoods = cg;
        outer.activity.cartManager.deleteCartItem(cg.getItemId());
    }

    @Override
    public void cancel(String... actions) {

    }
}
