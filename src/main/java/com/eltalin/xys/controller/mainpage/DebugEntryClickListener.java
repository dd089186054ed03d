/*
 * Opens DebugActivity after a burst of rapid taps: a tap within one second of the previous one
 * raises a counter, and a slower tap resets it.
 */
package com.eltalin.xys.controller.mainpage;

import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.DebugActivity;

class DebugEntryClickListener implements View.OnClickListener {

    private final MyCenterFragment fragment;
    private int clickCount;
    private long lastClickTime;

    DebugEntryClickListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 1000l) {
            clickCount = 0;
        } else {
            clickCount++;
        }
        lastClickTime = System.currentTimeMillis();
        // The first tap of a burst sets the count to 0, so nine taps, each under 1000 ms after the
        // last, are needed.
        if (clickCount >= 8) {
            Intent intent = new Intent(fragment.getActivity(), DebugActivity.class);
            fragment.startActivity(intent);
        }
    }
}
