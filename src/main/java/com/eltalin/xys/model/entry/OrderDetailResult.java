package com.eltalin.xys.model.entry;

public class OrderDetailResult extends StatusResult {
    public static class Goods {
        private String goodsName;
        private String goodsImg;
        private String goodsAttr;
        private String goodsPrice;
        private int goodsNumber;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }
    }
}
