/*
 * Gives request models one request builder and one reply filter.
 */
package com.eltalin.xys.model;

import android.text.TextUtils;

import com.android.volley.Response;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;

import app.image.ApiClient;

/**
 * Base of the request models (ShopApi, CouponRequest, CircleRequest, AddressRequest): each sends
 * its requests through net.RequestManager and hands the replies to its listener.
 */
public abstract class BaseModel {

    /** A request to the shop's endpoint for the action. */
    public static ApiClient api(String action) {
        // Every action goes to the same catUrl endpoint; only the action parameter differs.
        return new ApiClient(ApiClient.UrlType.catUrl).put("action", action);
    }

    /**
     * The listener, handed only the replies of status 1. A refused reply's message is shown; with
     * everyMessage, every reply's message that isn't empty is shown.
     */
    public static <T extends StatusResult> Response.Listener<T> checked(boolean everyMessage, Response.Listener<T> listener) {
        return result -> {
            // With everyMessage false, status 0 with message Sold out shows it as a toast and
            // stops there, while status 1 passes on silently. With true, status 1 with Saved both
            // shows the toast and passes on; empty messages never show.
            if (everyMessage ? !TextUtils.isEmpty(result.getContent()) : result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
            }
            if (result.getStatus() == 1) {
                listener.onResponse(result);
            }
        };
    }
}
