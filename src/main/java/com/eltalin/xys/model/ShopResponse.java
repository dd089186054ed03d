package com.eltalin.xys.model;

import com.b.a.r;

/**
 * Base of ShopApi's per-request callbacks: each hands its parsed reply to one method of the
 * ShopApi's listener.
 */
abstract class ShopResponse<T> implements r.d<T> {

    final ShopApi api;

    ShopResponse(ShopApi api) {
        this.api = api;
    }
}
