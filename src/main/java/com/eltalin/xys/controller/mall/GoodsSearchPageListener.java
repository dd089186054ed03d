/*
 * When the pager moves, stores the new page number on the search activity and reloads its data.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.helper.PagingHelper;

class GoodsSearchPageListener implements PagingHelper.PageChangeCallback {
     final GoodsSearchActivity activity;
	GoodsSearchPageListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageChanged(int page) {
		activity.page = page;
		activity.loadData();
	}

}
