package com.eltalin.xys.model.entry;

public class HotSaleResult extends StatusResult {
    public static class Data {
        private String goodsName;
        private String goodsThumb;
        private float promotePrice;
        private float marketPrice;
        private int salesNumber;
        private int reviewsNumber;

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
