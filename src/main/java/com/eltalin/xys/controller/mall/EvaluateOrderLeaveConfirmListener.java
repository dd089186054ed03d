/*
 * Finishes EvaluateOrderActivity when the user confirms the leave dialog. cancel does nothing, so
 * the activity stays open.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class EvaluateOrderLeaveConfirmListener implements BaseDialogFragment.DialogActionListener {
    final EvaluateOrderActivity activity;

    EvaluateOrderLeaveConfirmListener(EvaluateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String... data) {
        activity.finish();
    }

    @Override
    public void cancel(String... data) {

    }
}
