package com.eltalin.xys.model;

/**
 * Base of the request models (ShopApi, CouponRequest): each sends its requests through
 * net.RequestManager and hands the replies to its listener.
 */
public abstract class BaseModel {
}
