/*
 * Base for the address screens. A subclass builds its adapter over the shared addresses list and
 * hands it to showList. Each onResume then asks the AddressRequest for the list, and onAddressList
 * replaces every row and notifies that adapter. Changes sent through this activity's own request
 * also come back to onAddressChanged, which reloads the list. Edits made on the edit screen are
 * picked up by the next onResume.
 */
package com.eltalin.xys.controller.mall;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.eltalin.xys.model.AddressRequest;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the signed-in user's receiving addresses, loaded again each time it shows, with a
 * button that adds one.
 */
abstract class AddressListActivity extends MallBaseActivity implements AddressRequest.AddressCallback {

    /**
     * Held by the subclass adapter, so it is changed in place and never replaced.
     */
    final List<AddressQueryResult.AddressQuery> addresses = new ArrayList<>();
    final AddressRequest addressRequest = new AddressRequest(this);
    ListView listView;
    private BaseAdapter adapter;

    /**
     * Must run in the subclass's onCreate, before the first onResume, because the list reply
     * notifies this adapter.
     */
    void showList(String title, BaseAdapter adapter) {
        setContentView(R.layout.activity_address_list);
        customCommonActionBar(title);
        this.adapter = adapter;
        listView = (ListView) findViewById(R.id.address_list);
        listView.setAdapter(adapter);
        // A null address opens the edit screen in add mode.
        findViewById(R.id.address_add).setOnClickListener(v -> AddressReceiveEditActivity.launch(this, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressRequest.requestAddressList();
    }

    @Override
    public void onAddressList(AddressQueryResult result) {
        // A failed reply keeps the rows already shown.
        if (!MallCallback.ok(result)) {
            return;
        }
        addresses.clear();
        addresses.addAll(result.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddressChanged(StatusResult result) {
        // Status 1 is success. Any other status shows the reply's content, and the list reloads
        // either way.
        if (result.getStatus() != 1) {
            ToastUtil.show(result.getContent());
        }
        addressRequest.requestAddressList();
    }
}
