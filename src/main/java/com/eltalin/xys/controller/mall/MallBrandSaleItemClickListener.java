/*
 * Opens the goods detail page for a tapped row of the brand sale list, mapping rows below the
 * headers onto goodsList.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.BrandDetailResult;

class MallBrandSaleItemClickListener implements
		AdapterView.OnItemClickListener {
     final MallBrandSaleActivity activity;

	MallBrandSaleItemClickListener(MallBrandSaleActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first two list rows are headers
		if (position >= 2) {
			// Row 2 maps to goodsList index 0 and row 3 to index 1; rows 0 and 1 do nothing.
			BrandDetailResult.BrandData item = activity.goodsList.get(position - 2);
					if (item != null) {
					    MallDetailsActivity.start(activity, item.getGoodsId());
					}
			}
	}
}
