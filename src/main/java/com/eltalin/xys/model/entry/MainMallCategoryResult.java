/*
 * Holds a list of mall categories, each with an id and name, image and link strings.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MainMallCategoryResult extends StatusResult {
    private List<MainMallCategory> data;

    public List<MainMallCategory> getData() {
        return data;
    }

    public static class MainMallCategory {
        private int catId;
        private String catName;
        private String catImg;
        /**
         * link is kept as a plain string apart from catId; nothing here builds one from the other.
         */
        private String link;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getCatImg() {
            return catImg;
        }

        public String getLink() {
            return link;
        }
    }
}
