/*
 * Holds the goods in a collection list, each with an id, a name, a thumbnail and two float prices.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class CollectionList extends StatusResult {
    private List<CollectionGoods> data;

    public List<CollectionGoods> getData() {
        return data;
    }

    public static class CollectionGoods {
        private int goodsId;
        private String goodsName;
        private String goodsThumb;
        /**
         * Both prices are floats, unlike the String prices in GoodsListResult, so callers format
         * them themselves.
         */
        private float promotePrice;
        private float shopPrice;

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

        public float getShopPrice() {
            return shopPrice;
        }
    }
}
