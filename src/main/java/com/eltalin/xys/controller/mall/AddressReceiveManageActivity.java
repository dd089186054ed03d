package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.AddressAdapter2;

/**
 * The user's receiving addresses: edit one, delete one after a confirm, or add one.
 */
public class AddressReceiveManageActivity extends AddressListActivity {

    AddressAdapter2 addressAdapter;
    /** The id of the address whose delete waits for the confirm. */
    int deleteAddressId;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddressReceiveManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressAdapter = new AddressAdapter2(this, addresses);
        addressAdapter.setListener(new AddressManageCallback(this));
        showList("收货地址管理", addressAdapter);
    }
}
