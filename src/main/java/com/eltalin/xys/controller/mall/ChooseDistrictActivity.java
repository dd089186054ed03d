/*
 * The last step of the picker. It lists the chosen city's districts by name, in the order of
 * city.getDistricts(), so a list position indexes districts directly. It keeps the province and
 * city passed by start for the item and confirm listeners.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.District;
import com.eltalin.xys.entry.Province;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The region picker's last step: the districts of the city chosen before.
 */
public class ChooseDistrictActivity extends RegionStepActivity {

    List<District> districts;
    Province province;
    City city;

    public static void start(Activity activity, Province province, City city) {
        activity.startActivityForResult(new Intent(activity, ChooseDistrictActivity.class)
                .putExtra("province", province).putExtra("city", city), PICK_NEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        province = (Province) getIntent().getSerializableExtra("province");
        city = (City) getIntent().getSerializableExtra("city");
        districts = city.getDistricts();
        // Only this step passes a confirm listener to showStep.
        ListView list = showStep(city.getRegionName(), new ChooseDistrictBackClickListener(this),
                new ChooseDistrictConfirmClickListener(this));
        // A plain list of names backs the rows. Position 0 is districts.get(0).
        List<String> names = new ArrayList<>();
        for (District district : districts) {
            names.add(district.getRegionName());
        }
        // Rows reuse the province row layout, and each name goes into its province_item_name text
        // view.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.list_choose_provice_city_area_item, R.id.province_item_name, names));
        list.setOnItemClickListener(new ChooseDistrictItemClickListener(this));
    }
}
