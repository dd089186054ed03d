/*
 * Hands the ClassifiFilterOtherResult reply given to onResponse, unchanged, to the api's callback
 * through onClassifiFilterOther.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;

class ClassifiFilterOtherCallback extends ShopResponse<ClassifiFilterOtherResult> {

    ClassifiFilterOtherCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ClassifiFilterOtherResult result) {
        api.callback.onClassifiFilterOther(result);
    }
}
