/*
 * Closes ChooseCityActivity by calling finish when its back view is clicked; no result is set.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class ChooseCityBackClickListener implements View.OnClickListener {
    final ChooseCityActivity activity;

    ChooseCityBackClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
