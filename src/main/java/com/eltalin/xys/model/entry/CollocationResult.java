/*
 * Holds a list of recommended goods, each only an image string and a price.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CollocationResult extends StatusResult {
    private List<RecommendGoods> data;

    public List<RecommendGoods> getData() {
        return data;
    }

    public static class RecommendGoods {
        private String goodsImg;
        /**
         * shopPrice is a String, so it is shown as given and must be parsed before any arithmetic.
         */
        private String shopPrice;

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShopPrice() {
            return shopPrice;
        }
    }
}
