/*
 * Holds a list of goods comments, each with a user name, a time, a rating, text and a picture
 * list.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodCommentResult extends StatusResult {
    private List<GoodComment> data;

    public List<GoodComment> getData() {
        return data;
    }

    public static class GoodComment {
        private String userName;
        private long addTime;
        /**
         * rank is a float, so fractional ratings pass through unrounded.
         */
        private float rank;
        private String content;
        /**
         * pictures may be null rather than empty, so check it before iterating.
         */
        private List<String> pictures;

        public String getUserName() {
            return userName;
        }

        public long getAddTime() {
            return addTime;
        }

        public float getRank() {
            return rank;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPictures() {
            return pictures;
        }
    }
}
