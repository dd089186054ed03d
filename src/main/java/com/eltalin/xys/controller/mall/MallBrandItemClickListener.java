/*
 * Opens the goods list of a tapped brand, passing the brand's id and name to
 * MallBrandGoodActivity.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.BrandListResult;

class MallBrandItemClickListener implements
        AdapterView.OnItemClickListener {
    final MallBrandChoicenessActivity activity;
    MallBrandItemClickListener(MallBrandChoicenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // Positions at or past brandList's size are ignored, and so are null entries; with three
        // brands, pos 3 does nothing.
        if (activity.brandList.size() > pos) {
            BrandListResult.BrandDetail item = activity.brandList.get(pos);
            if (item != null) {
                MallBrandGoodActivity.launch(activity, item.getBrandId(),
                        item.getBrandName());
            }
        }
    }
}
