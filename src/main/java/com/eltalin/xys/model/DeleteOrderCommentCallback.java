/*
 * Forwards the parsed StatusResult reply to onDeleteUploadComment, the method
 * DeleteUploadCommentCallback also calls, through the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class DeleteOrderCommentCallback extends ShopResponse<StatusResult> {

    DeleteOrderCommentCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onDeleteUploadComment(result);
    }
}
