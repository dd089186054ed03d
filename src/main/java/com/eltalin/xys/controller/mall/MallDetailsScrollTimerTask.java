/*
 * Timer tick for the detail page's picture carousel; it runs on the Timer's thread, so it only
 * posts MSG_NEXT_PICTURE to the activity's handler.
 */
package com.eltalin.xys.controller.mall;

import java.util.TimerTask;

class MallDetailsScrollTimerTask extends TimerTask {
	final MallDetailsActivity activity;
	MallDetailsScrollTimerTask(MallDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(MallDetailsActivity.MSG_NEXT_PICTURE);
	}
}
