/*
 * Background thread that puts the guide screen into fade-out mode and sends the first fade-out
 * message to its handler.
 */
package com.eltalin.xys.controller;

class GuideShowThread extends Thread {

	final GuideActivity activity;

	GuideShowThread(GuideActivity act) {
		activity = act;
	}

	public void run() {
		try {
			activity.fadingOut = true;
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
		}
	}

}
