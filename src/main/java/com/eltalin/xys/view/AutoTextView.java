/*
 * next() moves the view down by its current height, then animates it back up to zero offset over
 * 300 ms, so text set just before appears to rise into place.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that rolls: next() lets the text set after it slide in from below.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void next() {
        // The height is read when next() is called; before layout it is zero, and the text then
        // appears without moving.
        setTranslationY(getHeight());
        animate().translationY(0).setDuration(300);
    }
}
