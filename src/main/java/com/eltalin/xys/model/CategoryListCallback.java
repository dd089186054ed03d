/*
 * Forwards the parsed CategoryListResult reply, unchanged, to onCategoryList on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.CategoryListResult;

class CategoryListCallback extends ShopResponse<CategoryListResult> {

    CategoryListCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(CategoryListResult result) {
        api.callback.onCategoryList(result);
    }
}
