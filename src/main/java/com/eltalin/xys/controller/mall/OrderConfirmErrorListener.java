package com.eltalin.xys.controller.mall;

import com.b.a.r;
import com.b.a.w;
import com.eltalin.xys.controller.dialog.LoadingDialog;

class OrderConfirmErrorListener implements r.b_2 {
    final OrderConfirmActivity activity;
    OrderConfirmErrorListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w error) {
        // Only dismisses the shared loading dialog. The argument is not used.
        LoadingDialog.hide();
    }
}
