/*
 * Opens MallListActivity for one child category, passing its id under the typeid extra and
 * starting it from the adapter's context.
 */
package com.eltalin.xys.adapter;

import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.mall.MallListActivity;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    private final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), MallListActivity.class);
        // The child is looked up by position at click time, so the adapter's list must still hold
        // that index.
        intent.putExtra("typeid", adapter.subCategories.get(position).getCatId());
        adapter.context.startActivity(intent);
    }
}
