/*
 * Each tab adds itself to a static list when created and removes itself in onDestroy. postEvent
 * delivers a Message with the given what to each one by a direct call on the caller's thread, so
 * callers must post from the main thread.
 */
package com.eltalin.xys.controller.base;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the main screen's tabs. Each live tab receives the events posted through postEvent
 * (on the main thread) in onEventMainThread.
 */
public class BaseMainFragment extends BaseFragment {

    private static final List<BaseMainFragment> subscribers = new ArrayList<>();

    public static void postEvent(int what) {
        // Iterates a copy, so a handler that creates or destroys a tab does not break the loop.
        for (BaseMainFragment fragment : new ArrayList<>(subscribers)) {
            fragment.onEventMainThread(Message.obtain(null, what));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribers.add(this);
    }

    @Override
    public void onDestroy() {
        subscribers.remove(this);
        super.onDestroy();
    }

    public void onEventMainThread(Message message) {
    }
}
