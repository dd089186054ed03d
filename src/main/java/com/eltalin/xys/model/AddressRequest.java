/*
 * Sends address requests through RequestManager and passes replies straight to one
 * AddressCallback: the list goes to onAddressList, and every add, edit or delete goes to
 * onAddressChanged. Replies skip BaseModel.checked, so the listener also gets refused ones and
 * must read their status.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.net.RequestManager;

import app.image.ApiClient;

/**
 * The signed-in user's receiving addresses: list, add, edit and delete.
 */
public class AddressRequest extends BaseModel {

    public interface AddressCallback {
        void onAddressList(AddressQueryResult result);

        /** The reply to an add, edit or delete. */
        void onAddressChanged(StatusResult result);
    }

    private final AddressCallback callback;

    public AddressRequest(AddressCallback callback) {
        this.callback = callback;
    }

    public void requestAddressList() {
        RequestManager.getInstance().request(api("addressList"), AddressQueryResult.class, callback::onAddressList);
    }

    /** Adds the address, or edits the one with addressId when that isn't 0. */
    public void saveAddress(int addressId, String consignee, String tel, int province, int city, int district,
                            String address) {
        // addressId is sent for adds too: saveAddress(0, …) sends addressAdd with addressId 0, and
        // saveAddress(12, …) sends addressEdit for address 12.
        ApiClient api = api(addressId == 0 ? "addressAdd" : "addressEdit").put("addressId", addressId)
                .put("consignee", consignee).put("tel", tel).put("province", province).put("city", city)
                .put("district", district).put("address", address);
        // Adds and edits share onAddressChanged, so a listener doing both must track which one it
        // asked for.
        RequestManager.getInstance().request(api, StatusResult.class, callback::onAddressChanged);
    }

    public void deleteAddress(int addressId) {
        RequestManager.getInstance().request(api("addressDelete").put("addressId", addressId), StatusResult.class,
                callback::onAddressChanged);
    }
}
