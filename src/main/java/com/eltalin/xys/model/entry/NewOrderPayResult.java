package com.eltalin.xys.model.entry;

/**
 * The reply to a new order: what its pay service is handed.
 */
public class NewOrderPayResult extends OrderPayResult {
}
