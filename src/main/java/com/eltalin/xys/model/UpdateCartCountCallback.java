/*
 * Forwards a parsed StatusResult to onUpdateCartCount on the ShopApi listener, a no-op in
 * CommentResultCallback unless overridden.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class UpdateCartCountCallback extends ShopResponse<StatusResult> {

    UpdateCartCountCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onUpdateCartCount(result);
    }
}
