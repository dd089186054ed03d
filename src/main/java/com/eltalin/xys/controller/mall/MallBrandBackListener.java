/*
 * Back-button handler for the brand list screen; a click only finishes
 * MallBrandChoicenessActivity.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class MallBrandBackListener implements View.OnClickListener {
    final MallBrandChoicenessActivity activity;
    MallBrandBackListener(MallBrandChoicenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
