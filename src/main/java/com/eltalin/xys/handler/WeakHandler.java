/*
 * Runs messages on the main thread for an owner held only weakly, so queued messages don't keep
 * that owner alive; once the owner is collected, messages are dropped unread.
 */
package com.eltalin.xys.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly and hands each message to onHandleMessage
 * while the owner is alive.
 */
public abstract class WeakHandler<T> extends Handler {

    private final WeakReference<T> target;

    public WeakHandler(T target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    /**
     * Final so a subclass can't skip the null check; it gets the live owner as a parameter instead
     * of reading the reference.
     */
    @Override
    public final void handleMessage(Message msg) {
        T owner = target.get();
        if (owner != null) {
            onHandleMessage(owner, msg);
        }
    }

    protected abstract void onHandleMessage(T target, Message msg);
}
