/*
 * setGifts clears earlier rows and adds one plain TextView per gift, each prefixed with a fixed
 * label. The rows stack because the constructor sets vertical orientation.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The gifts that come with a goods of an order, one row each.
 */
public class GoodsBenefits extends LinearLayout {

    public GoodsBenefits(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGifts(List<String> gifts) {
        // Clearing first lets the view be refilled for another order without rows piling up; an
        // empty list leaves the view empty.
        removeAllViews();
        for (String gift : gifts) {
            TextView row = new TextView(getContext());
            row.setText("赠品:" + gift);
            addView(row);
        }
    }
}
