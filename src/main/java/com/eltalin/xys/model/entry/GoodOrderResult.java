/*
 * Holds a list of ordered goods for evaluation: each GoodOrder carries read-only goods fields plus
 * fields the screen changes through setters. The image map is created with each object, so it is
 * usable at once, and its getter returns that same map, so entries added through it stay with the
 * order.
 */
package com.eltalin.xys.model.entry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodOrderResult extends StatusResult {
    private List<GoodOrder> data;

    public List<GoodOrder> getData() {
        return data;
    }

    // position, word, the ratings and imageUrlsMap are kept by the evaluate screen, not sent by the server.
    public static class GoodOrder {
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        /**
         * goodsPrice is a String, unlike the float prices on GoodDetailResult.
         */
        private String goodsPrice;
        private String goodsAttr;
        private int position;
        private String word;
        /**
         * Both ratings read 0 until set and are stored as given, with no range check.
         */
        private int goodRating;
        private int deliveryRating;
        /**
         * Keys are Integers and values are lists of image url strings; nothing here limits the
         * number of keys or the length of a list.
         */
        private Map<Integer, List<String>> imageUrlsMap = new HashMap<Integer, List<String>>();

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsAttr() {
            return goodsAttr;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public int getGoodRating() {
            return goodRating;
        }

        public void setGoodRating(int goodRating) {
            this.goodRating = goodRating;
        }

        public int getDeliveryRating() {
            return deliveryRating;
        }

        public void setDeliveryRating(int deliveryRating) {
            this.deliveryRating = deliveryRating;
        }

        public Map<Integer, List<String>> getImageUrlsMap() {
            return imageUrlsMap;
        }
    }
}
