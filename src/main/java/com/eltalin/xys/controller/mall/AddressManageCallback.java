/*
 * Handles the delete and edit actions from the address list adapter for
 * AddressReceiveManageActivity. Delete stores the address id on the activity and opens a shared
 * confirm dialog. That dialog gets its text and its confirm handling from two helper objects built
 * around this callback. Edit hands the chosen address to the edit screen.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.adapter.AddressManageAdapter;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.model.entry.AddressQueryResult;

class AddressManageCallback implements AddressManageAdapter.AddressActionListener {
    final AddressReceiveManageActivity activity;
    AddressManageCallback(AddressReceiveManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int addressId) {
        // Stored on the activity because the confirm listener receives only this callback, not the
        // address id.
        activity.deleteAddressId = addressId;
        // The text callback and action listener are attached after show() returns, on the dialog
        // instance it hands back.
        BaseDialogFragment dialog = GlobalConfirmDialog.show(activity, GlobalConfirmDialog.class);
        dialog.setTextCallback(new AddressDeleteDialogText(this));
        dialog.setActionListener(new AddressRemoveConfirmListener(this));
    }

    @Override
    public void onEdit(AddressQueryResult.AddressQuery address) {
        AddressReceiveEditActivity.launch(activity, address);
    }
}
