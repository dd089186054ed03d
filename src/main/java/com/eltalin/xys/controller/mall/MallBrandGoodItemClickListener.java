/*
 * Opens the goods detail page for a tapped item on a brand's goods list.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.SearchResult;

class MallBrandGoodItemClickListener implements
		AdapterView.OnItemClickListener {
     final MallBrandGoodActivity activity;

	MallBrandGoodItemClickListener(MallBrandGoodActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos,
			long id) {
		// pos indexes goodsList directly, so the list must have no header rows; null entries are
		// ignored.
		SearchResult.SearchData item = activity.goodsList.get(pos);
				if (item != null) {
				    MallDetailsActivity.start(activity, item.getGoodsId());
				}
	}
}
