/*
 * The reply's data array is parsed into the same CartGoods items that NewCountCartResult uses.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ShoppingGoodsResult extends StatusResult {
    private List<NewCountCartResult.CartGoods> data;

    public List<NewCountCartResult.CartGoods> getData() {
        return data;
    }
}
