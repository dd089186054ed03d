/*
 * Holds a list of mall items with a picture, content, review and sales counts and an adLink
 * string.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MainMallFireFallResult extends StatusResult {
    private List<MainMallFireFall> data;

    public List<MainMallFireFall> getData() {
        return data;
    }

    public static class MainMallFireFall {
        private String pic;
        private String content;
        /**
         * Both counts are ints that read 0 when absent; no other type or formatting is applied
         * here.
         */
        private int reviewsNumber;
        private int salesNumber;
        private String adLink;

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public int getReviewsNumber() {
            return reviewsNumber;
        }

        public int getSalesNumber() {
            return salesNumber;
        }

        public String getAdLink() {
            return adLink;
        }
    }
}
