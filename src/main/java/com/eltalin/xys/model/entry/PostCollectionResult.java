/*
 * Gson parses the saved posts into PostCollection items by field name, one per entry in the
 * reply's data array.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class PostCollectionResult extends StatusResult {
    private List<PostCollection> data;

    public List<PostCollection> getData() {
        return data;
    }

    public static class PostCollection {
        private String message;
        /**
         * This is null when the post has no attachmentL key, and it may also be empty.
         */
        private List<String> attachmentL;
        private String fidname;
        /**
         * This is a string as sent, not seconds as a long.
         */
        private String dateline;
        private int tid;

        public String getMessage() {
            return message;
        }

        public List<String> getAttachmentL() {
            return attachmentL;
        }

        public String getFidname() {
            return fidname;
        }

        public String getDateline() {
            return dateline;
        }

        public int getTid() {
            return tid;
        }
    }
}
