/*
 * Finishes ChooseDistrictActivity with RESULT_OK but no intent, so the caller gets no province,
 * city or district extras from this path.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.view.View;

class ChooseDistrictConfirmClickListener implements View.OnClickListener {
    final ChooseDistrictActivity activity;

    ChooseDistrictConfirmClickListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
