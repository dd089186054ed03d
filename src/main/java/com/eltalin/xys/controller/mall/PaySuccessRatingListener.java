/*
 * Copies a star count picked in a StarSelectView into PaySuccessActivity.rating, then calls
 * refreshRating so the activity shows the new value.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.view.StarSelectView;

class PaySuccessRatingListener implements StarSelectView.OnStarSelectedListener {
    final PaySuccessActivity activity;

    PaySuccessRatingListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarSelected(int rating) {
        activity.rating = rating;
        activity.refreshRating();
    }
}
