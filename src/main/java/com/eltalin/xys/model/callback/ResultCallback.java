package com.eltalin.xys.model.callback;

import com.eltalin.xys.model.entry.CouponResult;

/**
 * A CouponRequest listener that ignores every reply until a subclass overrides its method.
 */
public class ResultCallback {

    public void onSuccess(CouponResult result) {
    }
}
