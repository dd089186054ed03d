/*
 * Opens the cart screen's link through activity.openLink, using the link's type and target; when
 * linkInfo is null, the click does nothing.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

class MallCartLinkClickListener implements View.OnClickListener {
    final MallCartActivity activity;
    MallCartLinkClickListener(MallCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.linkInfo != null) {
            activity.openLink(activity.linkInfo.getLinkType(), activity.linkInfo.getLink());
        }

    }
}
