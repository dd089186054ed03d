/*
 * Stores the new page on MallBrandGoodActivity, then calls loadData(), which takes no page
 * argument, to fetch that page.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.helper.PagingHelper;

class MallBrandGoodPageListener implements PagingHelper.PageChangeCallback {
	 final MallBrandGoodActivity activity;

	MallBrandGoodPageListener(MallBrandGoodActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageChanged(int page) {
		activity.page = page;
		activity.loadData();
	}
}
