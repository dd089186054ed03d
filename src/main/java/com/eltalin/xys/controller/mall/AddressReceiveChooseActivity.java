/*
 * Adds a tap to the shared address list. The tapped address goes back to the caller as the
 * "address" extra with RESULT_OK, and the screen closes.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.adapter.AddressAdapter;
import com.xys.xys.R;

/**
 * Chooses one of the user's receiving addresses, e.g. for an order: the chosen AddressQuery
 * comes back under "address". With none yet, it offers to add one.
 */
public class AddressReceiveChooseActivity extends AddressListActivity implements AdapterView.OnItemClickListener {

    private AddressAdapter adapter;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressReceiveChooseActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AddressAdapter(this, addresses);
        showList("选择收货地址", adapter);
        // As the empty view, the add button is shown by the ListView only while the adapter has no
        // rows, and it is hidden once addresses load.
        listView.setEmptyView(findViewById(R.id.address_add));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is the one the base notifies, so the tapped position matches a row of
        // addresses.
        setResult(RESULT_OK, new Intent().putExtra("address", adapter.getAddressAt(position)));
        finish();
    }
}
