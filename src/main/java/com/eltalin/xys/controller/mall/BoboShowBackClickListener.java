/*
 * Closes BoboShowActivity by calling finish when its back view is clicked; no result is set.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class BoboShowBackClickListener implements View.OnClickListener {
    final BoboShowActivity activity;

    BoboShowBackClickListener(BoboShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
