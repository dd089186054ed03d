/*
 * Forwards the parsed GoodEvalutionResult reply, unchanged, to onGoodEvaluation on the callback of
 * the ShopApi given at construction.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.GoodEvalutionResult;

class GoodEvaluationCallback extends ShopResponse<GoodEvalutionResult> {

    GoodEvaluationCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(GoodEvalutionResult result) {
        api.callback.onGoodEvaluation(result);
    }
}
