/*
 * Edits an address or adds one. A non-null "address" extra fills the form and means edit; null
 * means add. The region lives in the province, city and district fields, and showRegion sets them
 * either from the address or from the picker's result. Saving needs the three text fields and a
 * province. It sends the address id, and the activity closes only when the reply in
 * onAddressChanged is ok, so a failed save stays on the form.
 */
package com.eltalin.xys.controller.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.District;
import com.eltalin.xys.entry.Province;
import com.eltalin.xys.model.AddressRequest;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

/**
 * Adds a receiving address, or edits the one it was started with; the region comes from the
 * province, city and district picker.
 */
public class AddressReceiveEditActivity extends MallBaseActivity implements AddressRequest.AddressCallback,
        View.OnClickListener {

    /**
     * Request code for the region picker. onActivityResult takes a result only with this code.
     */
    private static final int PICK_REGION = 1;

    /**
     * Null in add mode. Its id goes with the save in edit mode.
     */
    private AddressQueryResult.AddressQuery address;
    private EditText consigneeInput, telInput, addressInput;
    private TextView regionText;
    private Province province;
    /**
     * Set together with province by showRegion, and used without a null check whenever province is
     * set.
     */
    private City city;
    /**
     * May be null. It is then shown as nothing and sent as -1.
     */
    private District district;

    public static void launch(Activity activity, AddressQueryResult.AddressQuery address) {
        activity.startActivity(new Intent(activity, AddressReceiveEditActivity.class).putExtra("address", address));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        address = (AddressQueryResult.AddressQuery) getIntent().getSerializableExtra("address");
        customCommonActionBar(address == null ? "新增收货地址" : "编辑收货地址");
        consigneeInput = (EditText) findViewById(R.id.address_edit_consignee);
        telInput = (EditText) findViewById(R.id.address_edit_tel);
        addressInput = (EditText) findViewById(R.id.address_edit_address);
        regionText = (TextView) findViewById(R.id.address_edit_region);
        regionText.setOnClickListener(this);
        findViewById(R.id.address_edit_save).setOnClickListener(this);
        if (address != null) {
            consigneeInput.setText(address.getConsignee());
            telInput.setText(address.getTel());
            addressInput.setText(address.getAddress());
            showRegion(address.getProvince(), address.getCity(), address.getDistrict());
        }
    }

    /**
     * Example: a province named A, a city named B and no district show as "AB".
     */
    private void showRegion(Province province, City city, District district) {
        this.province = province;
        this.city = city;
        this.district = district;
        regionText.setText(province.getRegionName() + city.getRegionName()
                + (district == null ? "" : district.getRegionName()));
    }

    @Override
    public void onClick(View v) {
        if (v == regionText) {
            ChooseProvinceActivity.startForResult(this, PICK_REGION);
            return;
        }
        String consignee = consigneeInput.getText().toString().trim();
        String tel = telInput.getText().toString().trim();
        String street = addressInput.getText().toString().trim();
        // Only province is checked. showRegion sets the region as a whole, so a province comes
        // with a city.
        if (consignee.isEmpty() || tel.isEmpty() || street.isEmpty() || province == null) {
            ToastUtil.show("请填写完整的收货信息");
            return;
        }
        // Id 0 asks for a new address. The reply arrives in onAddressChanged on this activity.
        new AddressRequest(this).saveAddress(address == null ? 0 : address.getAddressId(), consignee, tel,
                province.getRegionId(), city.getRegionId(), district == null ? -1 : district.getRegionId(), street);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The district screen's confirm returns no region: the one shown stays.
        if (requestCode == PICK_REGION && resultCode == RESULT_OK && data != null) {
            showRegion((Province) data.getSerializableExtra("province"), (City) data.getSerializableExtra("city"),
                    (District) data.getSerializableExtra("district"));
        }
    }

    /**
     * The list reply is not used on this screen.
     */
    @Override
    public void onAddressList(AddressQueryResult result) {
    }

    @Override
    public void onAddressChanged(StatusResult result) {
        if (MallCallback.ok(result)) {
            finish();
        }
    }
}
