package com.eltalin.xys.model;

import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.net.RequestManager;

import app.image.ApiClient;

/**
 * The user's requests; each reply goes to its ResultCallback method.
 */
public class CouponRequest extends BaseModel {

    private final ResultCallback callback;

    public CouponRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The signed-in user's unused coupons; type 1: only those an order of orderPrice may use. The
     * callers pass "" as extra, and the server reads nothing from it.
     */
    public void requestCouponList(int page, int size, int type, float orderPrice, String extra) {
        ApiClient api = new ApiClient(ApiClient.UrlType.catUrl).put("action", "couponList").put("page", page)
                .put("size", size).put("type", type).put("amount", orderPrice);
        RequestManager.getInstance().request(api, CouponResult.class, callback::onSuccess);
    }
}
