/*
 * Reuses GoodOrderListResult.GoodsOrder as its one data object, so it changes with that class.
 */
package com.eltalin.xys.model.entry;

public class MallPayResultResult extends StatusResult {
    private GoodOrderListResult.GoodsOrder data;

    public GoodOrderListResult.GoodsOrder getData() {
        return data;
    }
}
