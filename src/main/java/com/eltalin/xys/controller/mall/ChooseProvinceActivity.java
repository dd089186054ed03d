/*
 * Starts the region picker. Every province is read from the raw regions JSON with Gson and then
 * listed. A tap goes to ChooseProvinceItemClickListener, which gets this activity. Only this first
 * step uses the caller's request code; the later steps are started for PICK_NEXT.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.eltalin.xys.adapter.ProvinceAdapter;
import com.eltalin.xys.entry.Province;
import com.google.gson.Gson;
import com.xys.xys.R;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The first step of the region picker: a province of the app's region table, then its city and
 * district. The caller gets RESULT_OK with "province", "city" and "district", or with no data
 * when the district screen is confirmed without a choice.
 */
public class ChooseProvinceActivity extends RegionStepActivity {

    Province selectedProvince;
    List<Province> provinces;
    int pickType;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseProvinceActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed afresh at each start. Arrays.asList gives a fixed-size list backed by the array.
        provinces = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                getResources().openRawResource(R.raw.regions), StandardCharsets.UTF_8), Province[].class));
        // Back closes without setResult, so the caller sees RESULT_CANCELED.
        ListView list = showStep("选择省份", v -> finish(), null);
        list.setAdapter(new ProvinceAdapter(this, provinces));
        list.setOnItemClickListener(new ChooseProvinceItemClickListener(this));
    }
}
