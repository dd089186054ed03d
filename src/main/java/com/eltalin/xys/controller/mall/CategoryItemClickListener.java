/*
 * Routes taps in the SearchFilterActivity category list: rows 0 to 4 open the goods list for that
 * category's id, and any later row opens the brand choiceness screen.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.GoodCategoryTheme;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFilterActivity activity;

    CategoryItemClickListener(SearchFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity fills exactly five categories, so position 5 is the list footer. For
        // example, tapping row 2 opens the list for cat id 50.
        if (position < 5) {
            GoodCategoryTheme theme = activity.categories.get(position);
            if (theme != null) {
                GoodsCategoryListActivity.start(activity, theme.getCatId());
            }
        } else {
            MallBrandChoicenessActivity.start(activity);
        }
    }
}
