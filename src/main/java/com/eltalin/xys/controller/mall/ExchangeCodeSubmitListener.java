/*
 * Checks the typed exchange code before sending it. Empty input or fewer than 6 characters shows a
 * toast; otherwise the presenter exchanges the package.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

import com.eltalin.xys.util.ToastUtil;
import com.tencent.open.utils.Util;

class ExchangeCodeSubmitListener implements View.OnClickListener {
    final ExchangeCodeActivity activity;

    ExchangeCodeSubmitListener(ExchangeCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeInput.getText().toString();
        if (Util.isEmpty(code)) {
            ToastUtil.show("未输入兑换码");
        } else if (code.length() < 6) {
            ToastUtil.show("兑换码至少6位");
        } else {
            activity.presenter.exchangePackage(code);
        }
    }
}
