/*
 * Holds a list of evaluations, each only a user name, a long time and text.
 */
package com.eltalin.xys.model.entry;

import java.util.List;

public class GoodEvalutionResult extends StatusResult {
    private List<GoodEvalution> data;

    public List<GoodEvalution> getData() {
        return data;
    }

    public static class GoodEvalution {
        private String userName;
        /**
         * addTime is a long stored as given, with no unit or conversion applied here.
         */
        private long addTime;
        private String content;

        public String getUserName() {
            return userName;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }
    }
}
