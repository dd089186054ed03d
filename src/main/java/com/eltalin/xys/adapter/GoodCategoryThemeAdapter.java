/*
 * ArrayAdapter inflates or recycles each row and writes the item's toString into good_theme.
 * getView then overwrites that text with the title and fills in the picture and the sub-category
 * line.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodCategoryTheme;
import com.xys.xys.R;

import java.util.List;

/**
 * The search filter's categories: picture, title and the sub-categories' names.
 */
public class GoodCategoryThemeAdapter extends ArrayAdapter<GoodCategoryTheme> {

    public GoodCategoryThemeAdapter(Context context, List<GoodCategoryTheme> themes) {
        // The superclass creates rows from this layout and text view id. good_theme must be a
        // TextView there, or ArrayAdapter throws.
        super(context, R.layout.good_category_list_item, R.id.good_theme, themes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        GoodCategoryTheme theme = getItem(position);
        ((ImageView) view.findViewById(R.id.good_category_image)).setImageResource(theme.getImage());
        ((TextView) view.findViewById(R.id.good_theme)).setText(theme.getTitle());
        ((TextView) view.findViewById(R.id.good_content)).setText(theme.getChildrentitle());
        return view;
    }
}
