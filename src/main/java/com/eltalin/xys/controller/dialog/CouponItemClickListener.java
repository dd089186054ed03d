/*
 * Handles taps in the coupon list by toggling check icons, found by the tag "select" plus the row
 * position. Tapping the selected row clears the selection. Tapping another row unchecks the old
 * one, checks the new one, reports that coupon to the host and closes the dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final CouponDialog dialog;

	CouponItemClickListener(CouponDialog dia) {
		dialog = dia;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// For example, with row 2 selected, tapping row 5 unchecks row 2, then checks and reports
		// row 5.
		if (dialog.selectedPosition != -1
				&& dialog.selectedPosition != position) {

			((ImageView) dialog.listView
					.findViewWithTag("select" + dialog.selectedPosition))
					.setImageResource(R.drawable.address_uncheck);

		} else if (dialog.selectedPosition != -1
				&& dialog.selectedPosition == position) {

			((ImageView) dialog.listView
					.findViewWithTag("select" + dialog.selectedPosition))
					.setImageResource(R.drawable.address_uncheck);
			dialog.selectedPosition = -1;

			// Deselecting returns early, so no coupon is reported and the dialog stays open.
			return;
		}
		((ImageView) dialog.listView.findViewWithTag("select" + position))
				.setImageResource(R.drawable.address_selected);
		dialog.selectedPosition = position;

		if (dialog.selectedPosition == -1) {
			ToastUtil.show("未选中任何选项");
		} else {
			CouponResult.Coupon selectedCoupon = dialog.coupons
					.get(dialog.selectedPosition);
			dialog.listener.onCouponSelected(
					selectedCoupon.getBonusId(), selectedCoupon.getTypeName(),selectedCoupon.getPrice());
			dialog.dismiss();
		}
	}

}
