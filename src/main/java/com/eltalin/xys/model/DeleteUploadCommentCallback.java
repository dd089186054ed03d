/*
 * Forwards the parsed StatusResult reply, unchanged, to onDeleteUploadComment on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.StatusResult;

class DeleteUploadCommentCallback extends ShopResponse<StatusResult> {

    DeleteUploadCommentCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(StatusResult result) {
        api.callback.onDeleteUploadComment(result);
    }
}
