/*
 * Holds a list of comments, each with a sparentid, an author, a replyAuthor and the message.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class MoreCommentResult extends StatusResult {
    private List<CommentInfo> data;

    public List<CommentInfo> getData() {
        return data;
    }

    public static class CommentInfo {
        private int sparentid;
        private String author;
        /**
         * replyAuthor is stored apart from author and may be null independently of it.
         */
        private String replyAuthor;
        private String message;

        public int getSparentid() {
            return sparentid;
        }

        public String getAuthor() {
            return author;
        }

        public String getReplyAuthor() {
            return replyAuthor;
        }

        public String getMessage() {
            return message;
        }
    }
}
