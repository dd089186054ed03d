/*
 * setSelection asks the adapter for the view at a position, offering the current child for reuse,
 * and keeps one full-size child. position is the state shared with run, which advances it by one
 * and posts itself again every timeSpan. The indicator, if set, gets the position and mSideBuffer
 * on every change, so mSideBuffer should be set before setFlowIndicator. Nothing flips until
 * startAutoFlip is called, and detaching cancels the timer.
 */
package com.eltalin.xys.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one view of its adapter at a time and, once started, turns to the next one every time
 * span. The side buffer is the number of distinct views (a looping adapter reports far more
 * positions); the indicator marks the current one among them.
 */
public class ViewFlow extends FrameLayout implements Runnable {

    private Adapter adapter;
    private int mSideBuffer;
    private CircleFlowIndicator indicator;
    private long timeSpan = 3000;
    private int position;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Clearing first means the new adapter is offered no old view to reuse.
        removeAllViews();
        setSelection(0);
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setCurrent(position, mSideBuffer);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setSelection(int position) {
        // With no adapter or no items, position keeps its old value and no child is added.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        this.position = position;
        View old = getChildAt(0);
        View view = adapter.getView(position, old, this);
        // If the adapter reused the view it was given, that view is already the child; otherwise
        // the old child is swapped out.
        if (view != old) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.setCurrent(position, mSideBuffer);
        }
    }

    public void startAutoFlip() {
        // Cancelling first stops repeated calls from stacking two timers.
        removeCallbacks(this);
        postDelayed(this, timeSpan);
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            // This wraps at the adapter's count: with 5 items, position 4 goes to 0.
            setSelection((position + 1) % adapter.getCount());
        }
        // The timer posts itself again even when there are no items, so flipping resumes once an
        // adapter with items is set.
        postDelayed(this, timeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
