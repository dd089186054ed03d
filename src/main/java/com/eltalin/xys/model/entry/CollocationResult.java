package com.eltalin.xys.model.entry;

public class CollocationResult extends StatusResult {
    public static class RecommendGoods {
        private String goodsImg;
        private String shopPrice;

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShopPrice() {
            return shopPrice;
        }
    }
}
