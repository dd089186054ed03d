/*
 * Holds the ShopApi whose callback field each subclass's onResponse reads when its reply arrives,
 * so all replies reach one listener.
 */
package com.eltalin.xys.model;

import com.android.volley.Response;

/**
 * Base of ShopApi's per-request callbacks: each hands its parsed reply to one method of the
 * ShopApi's listener.
 */
abstract class ShopResponse<T> implements Response.Listener<T> {

    final ShopApi api;

    ShopResponse(ShopApi api) {
        this.api = api;
    }
}
