package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class AddressRemoveConfirmListener implements BaseDialogFragment.DialogActionListener {
    final AddressManageCallback parent;

    AddressRemoveConfirmListener(AddressManageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void confirm(String... data) {
        // Removes whatever selectedAddress holds at confirm time, not what it held when the dialog
        // was created.
        parent.activity.addressAdapter.remove(parent.activity.selectedAddress);
    }

    @Override
    public void cancel(String... data) {

    }
}
