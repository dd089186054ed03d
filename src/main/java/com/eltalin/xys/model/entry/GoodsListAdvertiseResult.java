/*
 * Holds a list of the same advert type that MainMallTopAdvertiseResult holds singly.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodsListAdvertiseResult extends StatusResult {
    private List<MainMallTopAdvertiseResult.MainMallTopAdvertise> data;

    public List<MainMallTopAdvertiseResult.MainMallTopAdvertise> getData() {
        return data;
    }
}
