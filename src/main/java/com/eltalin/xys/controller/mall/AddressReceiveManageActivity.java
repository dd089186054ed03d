/*
 * Manages addresses on top of the shared list. The manage adapter routes its edit and delete taps
 * to an AddressManageCallback, which gets this activity and its package-visible fields.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.AddressManageAdapter;

/**
 * The user's receiving addresses: edit one, delete one after a confirm, or add one.
 */
public class AddressReceiveManageActivity extends AddressListActivity {

    /**
     * The same object the base class keeps after showList. It is kept here with its own type for
     * the listener.
     */
    AddressManageAdapter addressAdapter;
    /** The id of the address whose delete waits for the confirm. */
    int deleteAddressId;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddressReceiveManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressAdapter = new AddressManageAdapter(this, addresses);
        addressAdapter.setListener(new AddressManageCallback(this));
        showList("收货地址管理", addressAdapter);
    }
}
