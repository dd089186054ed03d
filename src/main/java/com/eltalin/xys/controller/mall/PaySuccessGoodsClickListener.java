/*
 * Opens goods details for a tapped recommendation row on PaySuccessActivity.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;
import android.widget.AdapterView;

import com.eltalin.xys.model.entry.HotSaleResult;

class PaySuccessGoodsClickListener implements AdapterView.OnItemClickListener {
    final PaySuccessActivity activity;

    PaySuccessGoodsClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first two positions are skipped and the rest shift by 2. For example, position 2
        // reads recommendList index 0.
        if (position >= 2) {
            HotSaleResult.Data data = activity.recommendList.get(position - 2);
            MallDetailsActivity.start(activity, data.getGoodsId());
        }
    }
}
