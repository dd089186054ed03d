/*
 * Opens the screen for a tapped ClassifiSearchActivity filter row: cat id 0 opens the brand
 * choiceness screen, and any other id opens that category's goods list.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;

class ClassifiSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifiSearchActivity activity;

    ClassifiSearchItemClickListener(ClassifiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the filter count, such as footer rows, are ignored.
        if (activity.filters.size() > position) {
            ClassifiFilterOtherResult.ClassifiFilterOther filter = activity.filters.get(position);
            if (filter.getCatId() == 0) {
                MallBrandChoicenessActivity.start(activity);
            } else {
                GoodsCategoryListActivity.start(activity, filter.getCatId());
            }
        }
    }
}
