/*
 * Stores the new page on MallBrandChoicenessActivity, then calls loadData(), which takes no page
 * argument, to fetch that page.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.helper.PagingHelper;

class MallBrandPageListener implements PagingHelper.PageChangeCallback {
final MallBrandChoicenessActivity activity;
MallBrandPageListener(MallBrandChoicenessActivity activity) {
    this.activity = activity;
}
	@Override
	public void onPageChanged(int page) {
		activity.page = page;
		activity.loadData();
	}
}
