/*
 * Runs when the user confirms removing a cart item: it records the item on the cart activity as
 * deletingGoods, then asks the cart manager to delete it by item id.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.model.entry.CartListResult;

class CartRemoveConfirmListener implements BaseDialogFragment.DialogActionListener {
      final MallCartListener listener;
      /**
       * Captured when the dialog is built, so each removal dialog carries its own goods item.
       */
      private final CartListResult.CartGoods goods;
    CartRemoveConfirmListener(MallCartListener listener, CartListResult.CartGoods goods) {
        this.listener = listener;
        this.goods = goods;
    }

    @Override
    public void confirm(String... actions) {
        // Set before deleteCartItem is called, so the activity already holds the item when that
        // request starts.
        listener.activity.deletingGoods = goods;
        listener.activity.cartManager.deleteCartItem(goods.getItemId());
    }

    @Override
    public void cancel(String... actions) {

    }
}
