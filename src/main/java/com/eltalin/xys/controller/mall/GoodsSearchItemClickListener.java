/*
 * Opens the goods detail page for a tapped search result, using the result's id.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.SearchKeyWordResult;

class GoodsSearchItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsSearchActivity activity;
	GoodsSearchItemClickListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes searchResults directly, so list rows must line up one to one
		// with that list, with no header rows; a null entry is skipped.
		SearchKeyWordResult.SearchResult result = activity.searchResults.get(position);
				if (result != null) {
				    MallDetailsActivity.start(activity, result.getId());
				}
			
	}
}
