/*
 * Holds a list of mall items with an id, a name, a thumbnail, a brief and shop and market strings.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MallListResult extends StatusResult {
    private List<MallList> data;

    public List<MallList> getData() {
        return data;
    }

    public static class MallList {
        private int id;
        private String name;
        private String img_thumb;
        private String brief;
        /**
         * shop and market are strings, so comparing them as numbers needs parsing; as text, "100"
         * is less than "20".
         */
        private String shop;
        private String market;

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

        public String getShop() {
            return shop;
        }

        public String getMarket() {
            return market;
        }
    }
}
