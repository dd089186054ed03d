/*
 * Reuses the single selection of StarSelectView and turns its index callback into onTabClick with
 * the child at that index. Nothing in this class calls the listener's two page methods.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of tabs; a tap on a tab tells the listener the tab's view and position.
 */
public class ViewPagerTab extends StarSelectView {

    public interface OnTabSelectedListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onTabClick(View tab, int position);
    }

    public ViewPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        // The star listener slot holds one listener, so this replaces any set before; the captured
        // listener must be non-null when a tab is tapped.
        setOnStarSelectedListener(position -> listener.onTabClick(getChildAt(position), position));
    }
}
