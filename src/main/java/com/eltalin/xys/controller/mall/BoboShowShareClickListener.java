/*
 * Opens sharing for BoboShowActivity on a click, by building a ShareHelper on the activity and
 * passing the activity to share.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

import com.eltalin.xys.helper.ShareHelper;

class BoboShowShareClickListener implements View.OnClickListener {
    final BoboShowActivity activity;

    BoboShowShareClickListener(BoboShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper(activity).share(activity);
    }
}
