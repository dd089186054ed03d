/*
 * setItems appends one equally weighted, centred TextView per string, and all of them share this
 * view as their click listener. onClick marks the tapped child selected and every other child
 * unselected, then reports the tapped child's index. The text colour comes from a colour state
 * list, so the selected state set here is what changes the look.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * A row of items of which one is chosen: a tap on item k (counted from 0) marks it and tells the
 * listener k.
 */
public class StarSelectView extends LinearLayout implements View.OnClickListener {

    public interface OnStarSelectedListener {
        void onStarSelected(int star);
    }

    private OnStarSelectedListener listener;

    public StarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String... items) {
        // Items are appended, not replaced: calling setItems twice keeps both sets, and the
        // indices then count across all of them.
        for (String text : items) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setTextColor(getResources().getColorStateList(R.color.star_select_item, null));
            item.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, so four items get a quarter each.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnStarSelectedListener(OnStarSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the tapped child stays selected; tapping the child that is already selected
            // keeps it selected and reports it again.
            getChildAt(i).setSelected(getChildAt(i) == v);
        }
        if (listener != null) {
            listener.onStarSelected(indexOfChild(v));
        }
    }
}
