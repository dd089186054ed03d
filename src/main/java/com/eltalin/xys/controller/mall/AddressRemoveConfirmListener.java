package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class AddressRemoveConfirmListener implements BaseDialogFragment.DialogActionListener {
    final AddressManageCallback parent;

    AddressRemoveConfirmListener(AddressManageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void confirm(String... data) {
        // Deletes the address whose id onDelete recorded, on the server and in the list.
        parent.activity.addressRequest.deleteAddress(parent.activity.deleteAddressId);
        parent.activity.addressAdapter.remove(parent.activity.deleteAddressId);
    }

    @Override
    public void cancel(String... data) {

    }
}
