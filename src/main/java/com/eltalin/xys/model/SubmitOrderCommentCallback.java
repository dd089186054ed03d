/*
 * Forwards a parsed StatusResult unchanged to onSubmitOrderComment on the ShopApi listener, which
 * CommentResultCallback leaves empty unless overridden.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class SubmitOrderCommentCallback extends ShopResponse<StatusResult> {

    SubmitOrderCommentCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onSubmitOrderComment(result);
    }
}
