/*
 * Shows a countdown on the owner fragment's limited-time-buy hour, minute and second views,
 * splitting each tick's remaining milliseconds into whole hours, minutes and seconds.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.CountDownTimer;

class CountdownTimer extends CountDownTimer {

    private final MallMainFragment owner;

    CountdownTimer(MallMainFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms gives 3725 s, which is 1 hour with 125 s left, so 2 minutes and 5
        // seconds; leftover milliseconds are dropped.
        int seconds = (int) (millisUntilFinished / 1000);
        int hour = seconds / 3600;
        seconds %= 3600;
        int min = seconds / 60;
        seconds %= 60;
        owner.buyLimitHourView.setText(String.valueOf(hour));
        owner.buyLimitMinuteView.setText(String.valueOf(min));
        owner.buyLimitSecondsView.setText(String.valueOf(seconds));
    }

    @Override
    public void onFinish() {
    }
}
