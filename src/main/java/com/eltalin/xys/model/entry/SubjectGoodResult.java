/*
 * Gson parses the goods into SubjectGood items by field name, the same shape as
 * SearchResult.SearchData. Each has an int id, name, image and shopPrice strings, and an int
 * salesNumber that reads 0 when absent.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class SubjectGoodResult extends StatusResult {
    private List<SubjectGood> data;

    public List<SubjectGood> getData() {
        return data;
    }

    public static class SubjectGood {
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private String shopPrice;
        private int salesNumber;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public int getSalesNumber() {
            return salesNumber;
        }
    }
}
