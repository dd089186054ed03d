package com.eltalin.xys.model.entry;

public class BrandDetailResult extends StatusResult {
    public static class BrandData {
        private int goodsId;
        private String goodsName;
        private String shopPrice;
        private int salesNumber;
        private String goodsImg;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public String getGoodsImg() {
            return goodsImg;
        }
    }
}
