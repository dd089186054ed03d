/*
 * Sets the content text of the leave dialog shown from EvaluateOrderActivity to a prompt saying
 * the evaluation is unfinished and asking whether to leave.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class EvaluateOrderLeaveDialogText implements BaseDialogFragment.TextCallback {
    final EvaluateOrderActivity activity;

    EvaluateOrderLeaveDialogText(EvaluateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customDialogText(HashMap<String, TextView> textList) {
        textList.get(BaseDialogFragment.KEY_CONTENT).setText("评价还未完成，您确定要离开？");
    }
}
