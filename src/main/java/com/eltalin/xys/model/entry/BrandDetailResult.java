/*
 * Reply listing a brand's goods. Each entry carries the goods ID, name, image and sales count, and
 * the price is kept as text.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BrandDetailResult extends StatusResult {
    private List<BrandData> data;

    public List<BrandData> getData() {
        return data;
    }

    public static class BrandData {
        private int goodsId;
        private String goodsName;
        /**
         * A String, not a number, so it must be parsed before any arithmetic. An empty or
         * malformed value fails at that step, not here.
         */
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
