package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class CartCancelDialogText implements BaseDialogFragment.TextCallback {
    final MallCartListener outer;
    CartCancelDialogText(MallCartListener outer) {
        this.outer = outer;
    }

    @Override
    public void customDialogText(HashMap<String, TextView> ps) {
        // Relies on the dialog registering a TextView under the key "content".
        TextView content = ps.get("content");
        content.setText("你确定不要这件商品了吗");
    }
}
