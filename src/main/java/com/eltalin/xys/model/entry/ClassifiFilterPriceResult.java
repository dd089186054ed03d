/*
 * Holds the price ranges offered as filters, each a pair of int bounds.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ClassifiFilterPriceResult extends StatusResult {
    private List<PriceArea> data;

    public List<PriceArea> getData() {
        return data;
    }

    /** A price range; a priceMax of 0 has no upper bound. */
    public static class PriceArea {
        /**
         * Both bounds are whole ints, and nothing here checks that priceMin is below priceMax.
         */
        private int priceMin;
        private int priceMax;

        public int getPriceMin() {
            return priceMin;
        }

        public int getPriceMax() {
            return priceMax;
        }
    }
}
