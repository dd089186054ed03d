/*
 * setLayoutConfig must be called first, because setFilterOption reads the spacing and limits to
 * build vertical rows of horizontal TextViews. Each text is tagged with its item index, and the
 * option's selected item gets its own colour. A tap writes the index into the shared option,
 * rebuilds all rows so the colour moves, and only then tells the listener. The option is changed
 * in place, so the caller sees the new selection as well.
 */
package com.eltalin.xys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalin.xys.controller.dialog.VoicerFilterDialog.VoicerFilterOption;
import com.xys.xys.R;

/**
 * The choices of one filter option as texts in rows (at most columnLimit a row and rowLimit rows);
 * the selected one is marked, and a tap selects it and tells the listener.
 */
public class VoicerTextViewGroup extends LinearLayout implements View.OnClickListener {

    public interface TextListener {
        void onTextSelected(int itemIndex, String item);
    }

    private int hSpacing, vSpacing, rowLimit, columnLimit;
    private VoicerFilterOption option;
    private TextListener textListener;

    public VoicerTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutConfig(int hSpacing, int vSpacing, int rowLimit, int columnLimit) {
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.rowLimit = rowLimit;
        this.columnLimit = columnLimit;
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public void setFilterOption(VoicerFilterOption option) {
        this.option = option;
        removeAllViews();
        String[] items = option.getItems();
        LinearLayout row = null;
        // Items past rowLimit * columnLimit are left out: with 2 rows of 3, the seventh item and
        // any later ones never appear.
        for (int i = 0; i < items.length && i < rowLimit * columnLimit; i++) {
            // A row starts at every multiple of columnLimit, which must be above zero: with 3
            // columns, items 0, 3 and 6 each open a row.
            if (i % columnLimit == 0) {
                row = new LinearLayout(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The first row has no top margin, so vSpacing appears only between rows.
                params.topMargin = i == 0 ? 0 : vSpacing;
                addView(row, params);
            }
            TextView text = new TextView(getContext());
            text.setText(items[i]);
            text.setTag(i);
            text.setTextColor(getResources().getColor(i == option.getSelected() ? R.color.color_global_8 : R.color.color_global_2));
            text.setOnClickListener(this);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // In the same way, hSpacing appears only between items of a row, never before the
            // first one.
            params.leftMargin = i % columnLimit == 0 ? 0 : hSpacing;
            // row is set here because i = 0 always opens a row first.
            row.addView(text, params);
        }
    }

    @Override
    public void onClick(View v) {
        // This tag, set in setFilterOption, is the item's index into option.getItems().
        int index = (Integer) v.getTag();
        option.setSelected(index);
        // The rebuild replaces every text view, including v itself.
        setFilterOption(option);
        textListener.onTextSelected(index, option.getItems()[index]);
    }
}
