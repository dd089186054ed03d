package com.eltalin.xys.model.entry;

public class MoreCommentResult extends StatusResult {
    public static class CommentInfo {
        private int sparentid;
        private String author;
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
