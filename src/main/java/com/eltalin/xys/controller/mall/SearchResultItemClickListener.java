/*
 * Opens goods details for a tapped SearchResultActivity row, mapping the position to a goodsList
 * index according to searchMode.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.GoodsListResult;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In search mode, positions index goodsList directly. Otherwise the first two positions
        // are skipped, so position 2 reads goodsList index 0.
        if (activity.searchMode) {
            if (activity.goodsList.size() > position) {
                GoodsListResult.Goods goods = activity.goodsList.get(position);
                MallDetailsActivity.start(activity, goods.getGoodsId());
            }
        } else if (activity.goodsList.size() > position - 2) {
            if (position >= 2) {
                GoodsListResult.Goods goods = activity.goodsList.get(position - 2);
                MallDetailsActivity.start(activity, goods.getGoodsId());
            }
        }
    }
}
