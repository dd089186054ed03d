/*
 * Gson parses the keyword results into SearchResult items by field name. Inside this file
 * SearchResult means the nested class, not the top-level SearchResult reply in the same package,
 * so code elsewhere writes SearchKeyWordResult.SearchResult.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class SearchKeyWordResult extends StatusResult {
    private List<SearchResult> data;

    public List<SearchResult> getData() {
        return data;
    }

    public static class SearchResult {
        private int id;
        private String name;
        /**
         * Gson's default naming reads the key img_thumb exactly as the field is spelled.
         */
        private String img_thumb;
        private String brief;
        /**
         * Prices arrive as floats here, unlike the string prices of the top-level SearchResult.
         */
        private float shop;
        private float market;
        private int sales;
        private int reviews;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_thumb() {
            return img_thumb;
        }

        public String getBrief() {
            return brief;
        }

        public float getShop() {
            return shop;
        }

        public float getMarket() {
            return market;
        }

        public int getSales() {
            return sales;
        }

        public int getReviews() {
            return reviews;
        }
    }
}
