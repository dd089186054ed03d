/*
 * Reply wrapping one Price object with the shipping fee, discount and total of a cart calculation,
 * all read-only.
 */
package com.eltalin.xys.model.entry;

public class CalculateTotalPriceResult extends StatusResult {
    private Price data;

    public Price getData() {
        return data;
    }

    public static class Price {
        /**
         * Floats, unlike the string prices in other entries, so display code must round; 0.1f, for
         * example, is not stored exactly.
         */
        private float shippingFee;
        private float discount;
        private float totalFee;

        public float getShippingFee() {
            return shippingFee;
        }

        public float getDiscount() {
            return discount;
        }

        public float getTotalFee() {
            return totalFee;
        }
    }
}
