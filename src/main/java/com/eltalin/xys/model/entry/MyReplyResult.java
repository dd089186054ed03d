/*
 * Gson turns the reply's data array into MyReplyInfo items, one per reply, matching JSON keys to
 * field names. A null data means the key was absent, not that the list was empty.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MyReplyResult extends StatusResult {
    private List<MyReplyInfo> data;

    public List<MyReplyInfo> getData() {
        return data;
    }

    public static class MyReplyInfo {
        private String avatar;
        private String author;
        /**
         * This is held as the string the server sends, so it must be turned into a long before
         * DateUtil, which takes seconds, can format it.
         */
        private String dateline;
        private String message;
        private String subject;
        private String fname;
        private int tid;

        public String getAvatar() {
            return avatar;
        }

        public String getAuthor() {
            return author;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMessage() {
            return message;
        }

        public String getSubject() {
            return subject;
        }

        public String getFname() {
            return fname;
        }

        public int getTid() {
            return tid;
        }
    }
}
