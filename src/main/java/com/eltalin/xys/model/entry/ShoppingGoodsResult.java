package com.eltalin.xys.model.entry;

public class ShoppingGoodsResult extends StatusResult {
}
