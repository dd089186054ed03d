/*
 * onMeasure replaces the parent's height limit with an AT_MOST limit so large that the grid
 * measures to the full height of all its rows instead of scrolling by itself.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that shows all its rows at full height, for use inside a scrolling view.
 */
public class MultiGridView extends GridView {

    public MultiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by two keeps the size within the 30 bits a MeasureSpec keeps for size; its top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
