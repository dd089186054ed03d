/*
 * Records the tapped province on ChooseProvinceActivity. Unless that entry is null, it opens
 * ChooseCityActivity with that province and passes on the activity's pickType unchanged.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

class ChooseProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseProvinceActivity activity;

    ChooseProvinceItemClickListener(ChooseProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedProvince = activity.provinces.get(position);
        if (activity.selectedProvince != null) {
            ChooseCityActivity.start(activity, activity.selectedProvince, activity.pickType);
        }
    }
}
