package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.LoadingDialog;

/**
 * Only closes the loading dialog opened before pay; the argument is not used.
 */
class PayCallback implements com.b.a.r.b_2 {
    final PayMethodConfirmListener listener;

    PayCallback(PayMethodConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(com.b.a.w error) {
        LoadingDialog.hide();
    }
}
