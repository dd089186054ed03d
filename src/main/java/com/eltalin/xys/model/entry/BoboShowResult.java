/*
 * Reply listing show items. Each item has display texts, a cover and a src string, a goods ID, and
 * two counters. All of them are read-only.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class BoboShowResult extends StatusResult {
    private List<BoboShow> data;

    public List<BoboShow> getData() {
        return data;
    }

    public static class BoboShow {
        private String cover;
        private String title;
        private String subtitle;
        /**
         * Kept separate from cover, so one item can carry both a cover picture and a second
         * resource string.
         */
        private String src;
        private int goodsId;
        /**
         * The counters are primitive ints, so missing values read as 0.
         */
        private int reviewsNumber;
        private int salesNumber;
        private String desc;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSrc() {
            return src;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getReviewsNumber() {
            return reviewsNumber;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public String getDesc() {
            return desc;
        }
    }
}
