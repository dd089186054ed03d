/*
 * Gson parses the replies into ReplymeInfo items by field name. Each has the fields of
 * MyReplyResult.MyReplyInfo plus the author's age and gender, as ints that read 0 when the key is
 * absent.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class ReplyMeResult extends StatusResult {
    private List<ReplymeInfo> data;

    public List<ReplymeInfo> getData() {
        return data;
    }

    public static class ReplymeInfo {
        private String avatar;
        private String author;
        private int age;
        private int gender;
        /**
         * This is a string as sent, so it must be turned into a long before DateUtil can format
         * it.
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

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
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
