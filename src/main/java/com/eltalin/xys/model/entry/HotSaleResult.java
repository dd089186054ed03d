/*
 * Holds a list of hot-sale goods with an id, name, thumbnail, two float prices and sales and
 * review counts.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class HotSaleResult extends StatusResult {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int goodsId;
        private String goodsName;
        private String goodsThumb;
        /**
         * Both prices are floats, and nothing here checks that promotePrice is below marketPrice.
         */
        private float promotePrice;
        private float marketPrice;
        /**
         * Counts are ints that read 0 when absent, the same as a real zero.
         */
        private int salesNumber;
        private int reviewsNumber;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public float getPromotePrice() {
            return promotePrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public int getReviewsNumber() {
            return reviewsNumber;
        }
    }
}
