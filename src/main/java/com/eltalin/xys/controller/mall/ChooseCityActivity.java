/*
 * The city step. It reads the province and pickType passed by start and lists that province's
 * cities. Picks and back go to ChooseCityItemClickListener and ChooseCityBackClickListener, which
 * read the package-visible fields. It is started for PICK_NEXT, so the step before gets its
 * result.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.eltalin.xys.adapter.CityListAdapter;
import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.Province;

import java.util.List;

/**
 * The region picker's city step: the cities of the province chosen before.
 */
public class ChooseCityActivity extends RegionStepActivity {

    /** Takes province and city alone, for a pick of pickType 2; no screen starts one. */
    interface RegionSelector {
        void select(String provinceName, String cityName);
    }

    City selectedCity;
    List<City> cities;
    int pickType;
    Province province;
    RegionSelector regionSelector;

    /**
     * The int extra is read back as 0 when absent.
     */
    public static void start(Activity activity, Province province, int pickType) {
        activity.startActivityForResult(new Intent(activity, ChooseCityActivity.class)
                .putExtra("province", province).putExtra("pickType", pickType), PICK_NEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        province = (Province) getIntent().getSerializableExtra("province");
        pickType = getIntent().getIntExtra("pickType", 0);
        cities = province.getCities();
        // Unlike the district step, no confirm listener is given.
        ListView list = showStep(province.getRegionName(), new ChooseCityBackClickListener(this), null);
        list.setAdapter(new CityListAdapter(this, cities));
        list.setOnItemClickListener(new ChooseCityItemClickListener(this));
    }
}
