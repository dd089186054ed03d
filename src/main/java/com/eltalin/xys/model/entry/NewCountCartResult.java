/*
 * Gson parses the cart reply into a list of CartGoods by field name. ShoppingGoodsResult reuses
 * CartGoods for the same item shape.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class NewCountCartResult extends StatusResult {
    private List<CartGoods> data;

    public List<CartGoods> getData() {
        return data;
    }

    public static class CartGoods {
        private String name;
        private String images;
        private String attr;
        private double price;
        private int num;
        /**
         * This is null when the item's JSON has no gift key, so check it before iterating.
         */
        private List<String> gift;

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }

        public String getAttr() {
            return attr;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public List<String> getGift() {
            return gift;
        }
    }
}
