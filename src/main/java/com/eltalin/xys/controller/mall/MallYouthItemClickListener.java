/*
 * Opens the goods detail page for a tapped item on the youth goods list.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.SubjectGoodResult;

class MallYouthItemClickListener implements
		AdapterView.OnItemClickListener {
final MallYouthActivity activity;
MallYouthItemClickListener(MallYouthActivity activity) {
    this.activity = activity;
}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// pos indexes goodsList directly, so there must be no header rows; null entries are
		// skipped.
		SubjectGoodResult.SubjectGood item = activity.goodsList.get(pos);
		if (item != null) {
		    MallDetailsActivity.start(activity, item.getGoodsId());
		}
	}
}
