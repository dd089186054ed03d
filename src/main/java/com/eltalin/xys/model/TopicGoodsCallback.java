/*
 * Forwards a parsed SubjectGoodResult to onSubjectGood, which CommentResultCallback leaves empty,
 * so a subclass must override it.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SubjectGoodResult;

class TopicGoodsCallback extends ShopResponse<SubjectGoodResult> {

    TopicGoodsCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SubjectGoodResult result) {
        api.callback.onSubjectGood(result);
    }
}
