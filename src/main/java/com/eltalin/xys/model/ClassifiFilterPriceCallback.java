/*
 * Hands the ClassifiFilterPriceResult reply given to onResponse, unchanged, to the api's callback
 * through onClassifiFilterPrice.
 */
package com.eltalin.xys.model;

import com.eltalin.xys.model.entry.ClassifiFilterPriceResult;

class ClassifiFilterPriceCallback extends ShopResponse<ClassifiFilterPriceResult> {

    ClassifiFilterPriceCallback(ShopApi api) {
        super(api);
    }

    @Override
    public void onResponse(ClassifiFilterPriceResult result) {
        api.callback.onClassifiFilterPrice(result);
    }
}
