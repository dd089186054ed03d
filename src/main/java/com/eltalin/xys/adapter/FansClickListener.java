/*
 * Passes a click on a fan row to FansAdapter.toggleSelection, together with the fan captured when
 * the row was bound.
 */
package com.eltalin.xys.adapter;

import android.view.View;

import com.eltalin.xys.model.entry.MyFansResult;

class FansClickListener implements View.OnClickListener {

    final FansAdapter adapter;
    private final MyFansResult.WeiboInfo fan;

    FansClickListener(FansAdapter adapter, MyFansResult.WeiboInfo fan) {
        this.fan = fan;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(fan, v);
    }
}
