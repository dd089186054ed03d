/*
 * Forwards the parsed EvaluationImageResult reply, unchanged, to onEvaluationImage on the callback
 * of the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.EvaluationImageResult;

class EvaluationImageCallback extends ShopResponse<EvaluationImageResult> {

    EvaluationImageCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(EvaluationImageResult result) {
        api.callback.onEvaluationImage(result);
    }
}
