/*
 * Copies a star count picked in a StarSelectView into BoboShowActivity.rating, then calls
 * refreshRating so the activity shows the new value.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.view.StarSelectView;

class BoboShowRatingListener implements StarSelectView.OnStarSelectedListener {
    final BoboShowActivity activity;

    BoboShowRatingListener(BoboShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarSelected(int rating) {
        activity.rating = rating;
        activity.refreshRating();
    }
}
