/*
 * Handles a click on a category title by building an intent for MallListActivity with the
 * category's id under the typeid extra and starting it from the adapter's context.
 */
package com.eltalin.xys.adapter;

import android.content.Intent;
import android.view.View;

import com.eltalin.xys.controller.mall.MallListActivity;
import com.eltalin.xys.model.entry.GoodsClassifyResult;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    private final GoodsClassifyResult.Root category;

    CategoryClickListener(CategoryAdapter adapter, GoodsClassifyResult.Root category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), MallListActivity.class);
        // The id comes from the category captured when the row was bound.
        intent.putExtra("typeid", category.getCatId());
        adapter.context.startActivity(intent);
    }
}
