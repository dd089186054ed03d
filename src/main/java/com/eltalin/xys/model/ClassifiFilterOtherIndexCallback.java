/*
 * Hands the ClassifiFilterOtherResult reply to the api's callback through
 * onClassifiFilterOtherWithHot, together with the hot value fixed when this callback was built.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;

class ClassifiFilterOtherIndexCallback extends ShopResponse<ClassifiFilterOtherResult> {

    private final int hot;

    ClassifiFilterOtherIndexCallback(ShopApi api, int hot) {
        super(api);
        this.hot = hot;
    }

    @Override
    public void onResponse(ClassifiFilterOtherResult result) {
        api.callback.onClassifiFilterOtherWithHot(result, hot);
    }
}
