package com.eltalin.xys.controller.mall;

import com.eltalin.xys.manage.PageHelper;

/**
 * Records the new page on the search activity, then starts the next load.
 */
class GoodsSearchPageListener implements PageHelper.PageChangeCallback {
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
