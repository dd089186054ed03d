/*
 * Forwards a SubjectGoodResult to ShopApi's listener through onSubjectGood.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.SubjectGoodResult;

class BannerTopicCallback extends ShopResponse<SubjectGoodResult> {

    BannerTopicCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(SubjectGoodResult result) {
        api.callback.onSubjectGood(result);
    }
}
