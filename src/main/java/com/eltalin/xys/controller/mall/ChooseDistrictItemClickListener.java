/*
 * Returns the tapped district to the caller. It puts the activity's province and city, plus the
 * chosen district, into an intent under the keys province, city and district, then sets RESULT_OK
 * and finishes.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.entry.District;

class ChooseDistrictItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseDistrictActivity activity;

    ChooseDistrictItemClickListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        District district = activity.districts.get(position);
        // A null list entry is ignored and the screen stays open.
        if (district != null) {
            Intent intent = new Intent();
            intent.putExtra("province", activity.province);
            intent.putExtra("city", activity.city);
            intent.putExtra("district", district);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
