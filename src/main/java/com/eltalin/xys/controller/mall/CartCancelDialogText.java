/*
 * Supplies the content text of the cart-removal confirmation dialog that MallCartListener.onDelete
 * opens; the map must hold a TextView under KEY_CONTENT.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class CartCancelDialogText implements BaseDialogFragment.TextCallback {
    final MallCartListener listener;
    CartCancelDialogText(MallCartListener listener) {
        this.listener = listener;
    }

    @Override
    public void customDialogText(HashMap<String, TextView> texts) {
        texts.get(BaseDialogFragment.KEY_CONTENT).setText("你确定不要这件商品了吗");
    }
}
