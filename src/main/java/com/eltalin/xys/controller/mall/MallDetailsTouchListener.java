/*
 * On each touch of the detail scroll view, tells the activity whether it is scrolled more than 150
 * pixels down; exactly 150 counts as within.
 */
package com.eltalin.xys.controller.mall;

import android.view.MotionEvent;
import android.view.View;

class MallDetailsTouchListener implements View.OnTouchListener {
final MallDetailsActivity activity;
MallDetailsTouchListener(MallDetailsActivity activity) {
    this.activity = activity;
}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.scrollView.getScrollY() > 150) {
			activity.onScrolledPastThreshold();
		} else {
			activity.onScrolledWithinThreshold();
		}
		// Returning false leaves the event unconsumed, so the scroll view still scrolls.
		return false;
	}
}
