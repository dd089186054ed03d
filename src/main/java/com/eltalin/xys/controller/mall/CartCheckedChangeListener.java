/*
 * Reacts to a change in the cart's select-all check. Unless MallCartListener.onSelectAll is
 * setting the box itself (updatingSelectAll), it selects or clears every cart item and shows the
 * new total with a "¥" prefix.
 */
package com.eltalin.xys.controller.mall;

import android.widget.CompoundButton;

class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
final MallCartActivity activity;
CartCheckedChangeListener(MallCartActivity activity) {
    this.activity = activity;
}
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (!activity.updatingSelectAll) {
			activity.selectAllCheckBox.setChecked(isChecked);
			activity.cartAdapter.selectAll(isChecked);
			activity.totalPriceText.setText("¥" + activity.calculateTotalPrice());
		}
	}
}
