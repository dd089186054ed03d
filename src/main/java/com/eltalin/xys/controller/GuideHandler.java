/*
 * Steps the guide screen's shared alpha value. Message 1 adds 50 every 100 ms up to 255, and
 * message 0 subtracts 3 every 2 ms down to 0. The fadingOut flag decides which of the two loops
 * may reschedule itself.
 */
package com.eltalin.xys.controller;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {

	final GuideActivity activity;

	GuideHandler(GuideActivity act) {
		activity = act;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1 && activity.alpha < 255) {
			activity.alpha += 50;
			// For example, 230 + 50 = 280, which is clamped to 255.
			if (activity.alpha > 255) {
				activity.alpha = 255;
			}
			if (!activity.fadingOut && activity.alpha < 255) {
				activity.handler.sendEmptyMessageDelayed(1, 100);
			}
		} else if (msg.what == 0 && activity.alpha > 0) {
			activity.alpha -= 3;
			if (activity.alpha < 0) {
				activity.alpha = 0;
			}
			if (activity.fadingOut && activity.alpha > 0) {
				activity.handler.sendEmptyMessageDelayed(0, 2);
			}
		}
	}

}
