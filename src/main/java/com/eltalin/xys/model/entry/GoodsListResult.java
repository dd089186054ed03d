/*
 * Holds a list of goods with an id, name, image, brief, price, sales count and an isOos flag.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodsListResult extends StatusResult {
    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }

    public static class Goods {
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsBrief;
        /**
         * shopPrice is a String, so sorting by price needs parsing; as text, "10" sorts before
         * "9".
         */
        private String shopPrice;
        private int salesNumber;
        /**
         * isOos is an int flag read as given; this class does not turn it into a boolean.
         */
        private int isOos;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public int getIsOos() {
            return isOos;
        }
    }
}
