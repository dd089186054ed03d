/*
 * Skip button handler for the guide screen. It opens MainActivity and finishes the guide, so Back
 * does not return to it.
 */
package com.eltalin.xys.controller;

import android.content.Intent;
import android.view.View;

class GuideSkipListener implements View.OnClickListener {

	final GuideActivity activity;

	GuideSkipListener(GuideActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();

	}

}
