/*
 * Opens the goods details screen for a tapped item on PayResultActivity, using that item's goods
 * id.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.GoodsListResult;

class PayResultGoodsClickListener implements AdapterView.OnItemClickListener {
    final PayResultActivity activity;

    PayResultGoodsClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the list end, such as footer rows, are ignored, and so are null entries.
        if (activity.goodsList.size() > position) {
            GoodsListResult.Goods goods = activity.goodsList.get(position);
            if (goods != null) {
                MallDetailsActivity.start(activity, goods.getGoodsId());
            }
        }
    }
}
