/*
 * Splash timing: message 1 runs initData. The main screen then opens once 2000 ms have passed
 * since initData began, either through an immediate call or through message 2.
 */
package com.eltalin.xys.controller;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class SplashHandler extends Handler {

	final SplashActivity activity;


	SplashHandler(SplashActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 消息1, 发送跳转到主页面（MainActivity）的Message
			activity.startTime = SystemClock.elapsedRealtime();

			activity.initData();

			long timeSpend = SystemClock.elapsedRealtime() - activity.startTime;
			// If init takes 600 ms, the delay is 1400 ms. If it takes 2500 ms, the delay is -500,
			// so the jump happens at once.
			int delay = (int) (2000L - timeSpend);
			if (delay <= 0) {
				activity.goToMain();
			} else {
				activity.handler.sendEmptyMessageDelayed(2, delay);
			}
			break;

		case 2:
			// 消息2, 提示跳转到主页面（MainActivity）
			activity.goToMain();
			break;
		}
	}

}
