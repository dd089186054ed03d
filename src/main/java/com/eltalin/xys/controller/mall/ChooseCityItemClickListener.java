/*
 * Handles a city tap in ChooseCityActivity. With pickType 2, the province and city names go to
 * regionSelector. Otherwise the district picker opens, except for Hainan cities other than Haikou
 * and Danzhou, which finish at once with a district of id -1.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.entry.District;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    ChooseCityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedCity is stored before branching because every branch reads it, including the
        // result intent.
        activity.selectedCity = activity.cities.get(position);
        if (activity.pickType == 2) {
            activity.regionSelector.select(activity.province.getRegionName(), activity.selectedCity.getRegionName());
        } else {
            String province = activity.province.getRegionName();
            String city = activity.selectedCity.getRegionName();
            // Outside Hainan the district picker always opens. Inside Hainan, only a city name
            // containing Haikou or Danzhou opens it.
            if (province.contains("海南")) {
                if (city.contains("海口") || city.contains("儋州")) {
                    ChooseDistrictActivity.start(activity, activity.province, activity.cities.get(position));
                } else {
                    // The District holds a single space and id -1. It is returned under the keys
                    // province, city and district with RESULT_OK, so the caller gets an answer
                    // without a district step.
                    District district = new District(" ", -1);
                    Intent intent = new Intent();
                    intent.putExtra("province", activity.province);
                    intent.putExtra("city", activity.selectedCity);
                    intent.putExtra("district", district);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else {
                ChooseDistrictActivity.start(activity, activity.province, activity.cities.get(position));
            }
        }
    }
}
