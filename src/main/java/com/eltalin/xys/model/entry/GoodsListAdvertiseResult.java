package com.eltalin.xys.model.entry;

public class GoodsListAdvertiseResult extends StatusResult {
}
