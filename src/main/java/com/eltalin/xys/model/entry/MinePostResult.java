/*
 * Holds a list of posts, each with an id, a forum name, text, a date, displayorder, attachments
 * and a reply count.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MinePostResult extends StatusResult {
    private List<MinePost> data;

    public List<MinePost> getData() {
        return data;
    }

    public static class MinePost {
        private int tid;
        private String fidname;
        private String message;
        /**
         * dateline is a string, so it is shown as given and must be parsed before any date
         * comparison.
         */
        private String dateline;
        private int displayorder;
        /**
         * attachmentL may be null rather than empty; replies is a count stored on its own and not
         * derived from anything here.
         */
        private List<String> attachmentL;
        private int replies;

        public int getTid() {
            return tid;
        }

        public String getFidname() {
            return fidname;
        }

        public String getMessage() {
            return message;
        }

        public String getDateline() {
            return dateline;
        }

        public int getDisplayorder() {
            return displayorder;
        }

        public List<String> getAttachmentL() {
            return attachmentL;
        }

        public int getReplies() {
            return replies;
        }
    }
}
